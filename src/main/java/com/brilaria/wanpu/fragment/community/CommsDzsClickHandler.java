package com.brilaria.wanpu.fragment.community;

import android.view.View;

/**
 * Forwards comms_dzs clicks to onclickComms, which sends type 1 for this id.
 */
public final class CommsDzsClickHandler extends e.b_2 {
    public CommsDzsClickHandler(CommunityDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommunityDetailFragment fragment;

    @Override
    public void a(View view) {
        fragment.onclickComms(view);
    }
}
