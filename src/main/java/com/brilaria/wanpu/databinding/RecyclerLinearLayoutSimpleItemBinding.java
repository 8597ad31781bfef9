/*
 * Implements ViewBinding with no fields or inflate method; getRoot always returns null to callers.
 */
package com.brilaria.wanpu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLinearLayoutSimpleItemBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
