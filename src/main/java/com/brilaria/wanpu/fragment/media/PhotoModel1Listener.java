/*
 * Debounced click listener that forwards every tap to selectPhotoModel1 on the fragment it was
 * built with, passing the clicked view along.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PhotoModel1Listener extends DebouncingOnClickListener {

    private final CaptureFragment fragment;

    public PhotoModel1Listener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.selectPhotoModel1(view);
    }
}
