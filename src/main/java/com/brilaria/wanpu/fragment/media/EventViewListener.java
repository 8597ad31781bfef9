/*
 * Debounced click listener that forwards every tap to onEventView on its fragment and does not
 * pass on the clicked view.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EventViewListener extends DebouncingOnClickListener {

    private final CaptureFragment fragment;

    public EventViewListener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onEventView();
    }
}
