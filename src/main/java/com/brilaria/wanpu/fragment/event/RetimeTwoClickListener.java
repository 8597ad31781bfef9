/*
 * Hands each debounced click to EventSetingFragment.selectRetime with the clicked view, the same
 * target as RetimeOneClickListener.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RetimeTwoClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public RetimeTwoClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectRetime(view);
    }
}
