/*
 * Implements ViewBinding with no fields or inflate method; getRoot always returns null to callers.
 */
package com.brilaria.wanpu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyVipCodeBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
