/*
 * Debounced click listener that forwards every tap to clickPhoto on the fragment it was built
 * with, passing the clicked view along.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickPhotoListener extends DebouncingOnClickListener {

    private final CaptureFragment fragment;

    public ClickPhotoListener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickPhoto(view);
    }
}
