/*
 * Debounced click listener that forwards every tap to onTakePhoto1 on its fragment and does not
 * pass on the clicked view.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TakePhoto1Listener extends DebouncingOnClickListener {

    private final CaptureFragment fragment;

    public TakePhoto1Listener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onTakePhoto1();
    }
}
