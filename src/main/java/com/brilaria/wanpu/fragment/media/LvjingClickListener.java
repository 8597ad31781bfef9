/*
 * Debounced click listener that forwards every tap to clickLvjing on the fragment it was built
 * with, passing the clicked view along.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LvjingClickListener extends DebouncingOnClickListener {

    private final CaptureFragment fragment;

    public LvjingClickListener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickLvjing(view);
    }
}
