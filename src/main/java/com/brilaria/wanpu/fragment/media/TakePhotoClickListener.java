/*
 * Debounced click listener that forwards every tap to onTakePhoto on its fragment and does not
 * pass on the clicked view.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TakePhotoClickListener extends DebouncingOnClickListener {

    private final CaptureFragment fragment;

    public TakePhotoClickListener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onTakePhoto();
    }
}
