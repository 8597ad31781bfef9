/*
 * Forwards clicks on the comms_gzs view through ButterKnife's debouncing listener to
 * CommunityDetailFragment.onclickComms, which sends them as type 2.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class CommsGzsClickHandler extends DebouncingOnClickListener {
    public CommsGzsClickHandler(CommunityDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommunityDetailFragment fragment;

    @Override
    public void doClick(View view) {
        fragment.onclickComms(view);
    }
}
