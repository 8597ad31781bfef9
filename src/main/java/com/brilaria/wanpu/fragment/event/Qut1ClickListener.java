/*
 * Hands each debounced click to EventSetingFragment.selectQut1 with the clicked view;
 * Qut2ClickListener calls the same method.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Qut1ClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public Qut1ClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectQut1(view);
    }
}
