/*
 * Hands each debounced click to EventSetingFragment.selectPhotoModel1 with the clicked view;
 * PhotoModelTwoClickListener calls the same method for photo_model2.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PhotoModelOneClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public PhotoModelOneClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectPhotoModel1(view);
    }
}
