/*
 * Forwards clicks on the comms_dzs view through ButterKnife's debouncing listener to
 * CommunityDetailFragment.onclickComms, which sends them as type 1.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class CommsDzsClickHandler extends DebouncingOnClickListener {
    public CommsDzsClickHandler(CommunityDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommunityDetailFragment fragment;

    @Override
    public void doClick(View view) {
        fragment.onclickComms(view);
    }
}
