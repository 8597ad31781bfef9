/*
 * A debounced click listener that passes a tap to the buyer method of the given DiskBuyFragment;
 * DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BuyerClickListener extends DebouncingOnClickListener {
    public final DiskBuyFragment fragment;

    public BuyerClickListener(DiskBuyFragment diskBuyFragment) {
        this.fragment = diskBuyFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.buyer(view);
    }
}
