/*
 * Hands each debounced click to EventSetingFragment.selectPhotoModel1 with the clicked view, the
 * same target as PhotoModelOneClickListener.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PhotoModelTwoClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public PhotoModelTwoClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectPhotoModel1(view);
    }
}
