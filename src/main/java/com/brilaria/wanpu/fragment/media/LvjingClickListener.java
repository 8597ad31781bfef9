package com.brilaria.wanpu.fragment.media;

import android.view.View;

import binding.BindingClickListener;

/**
 * Forwards a click to CaptureFragment.clickLvjing, passing along the clicked view.
 */
public final class LvjingClickListener extends BindingClickListener {

    private final CaptureFragment fragment;

    public LvjingClickListener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickLvjing(view);
    }
}
