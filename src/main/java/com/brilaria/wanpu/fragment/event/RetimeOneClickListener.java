/*
 * Hands each debounced click to EventSetingFragment.selectRetime with the clicked view;
 * RetimeTwoClickListener calls the same method for create_retime2.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RetimeOneClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public RetimeOneClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectRetime(view);
    }
}
