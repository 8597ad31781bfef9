/*
 * Hands each debounced click to EventSetingFragment.selectInterval with the clicked view, the same
 * target as IntervalOneClickListener.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IntervalTwoClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public IntervalTwoClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectInterval(view);
    }
}
