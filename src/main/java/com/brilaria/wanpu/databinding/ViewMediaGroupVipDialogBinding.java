/*
 * Implements ViewBinding with a getRoot that returns null, so callers get no root view.
 */
package com.brilaria.wanpu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMediaGroupVipDialogBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
