/*
 * Hands each debounced click to EventSetingFragment.selectQut1, the same method as
 * Qut1ClickListener, passing the clicked view.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Qut2ClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public Qut2ClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectQut1(view);
    }
}
