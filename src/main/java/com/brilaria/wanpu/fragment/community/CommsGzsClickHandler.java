package com.brilaria.wanpu.fragment.community;

import android.view.View;

/**
 * Forwards comms_gzs clicks to onclickComms, which sends type 2 for this id.
 */
public final class CommsGzsClickHandler extends e.b_2 {
    public CommsGzsClickHandler(CommunityDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommunityDetailFragment fragment;

    @Override
    public void a(View view) {
        fragment.onclickComms(view);
    }
}
