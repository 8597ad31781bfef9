package com.brilaria.wanpu.fragment.media;

import android.view.View;

import binding.BindingClickListener;

/**
 * Forwards a click to CaptureFragment.clickLight, passing along the clicked view.
 */
public final class LightClickListener extends BindingClickListener {

    private final CaptureFragment fragment;

    public LightClickListener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickLight(view);
    }
}
