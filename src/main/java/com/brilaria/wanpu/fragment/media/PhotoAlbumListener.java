package com.brilaria.wanpu.fragment.media;

import android.view.View;

import binding.BindingClickListener;

/**
 * Forwards a click to CaptureFragment.onPhoto_album; the clicked view is not passed.
 */
public final class PhotoAlbumListener extends BindingClickListener {

    private final CaptureFragment fragment;

    public PhotoAlbumListener(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPhoto_album();
    }
}
