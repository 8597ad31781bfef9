package com.brilaria.wanpu.fragment.my;

import android.view.View;

import binding.BindingClickListener;

/**
 * Passes the clicked view on to DiskBuyFragment.buyList.
 */
public final class BuyListClickListener extends BindingClickListener {
    public final DiskBuyFragment fragment;

    public BuyListClickListener(DiskBuyFragment diskBuyFragment) {
        this.fragment = diskBuyFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.buyList(view);
    }
}
