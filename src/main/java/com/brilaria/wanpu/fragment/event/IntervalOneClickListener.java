/*
 * Hands each debounced click to EventSetingFragment.selectInterval with the clicked view;
 * IntervalTwoClickListener calls the same method for the second view.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IntervalOneClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public IntervalOneClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectInterval(view);
    }
}
