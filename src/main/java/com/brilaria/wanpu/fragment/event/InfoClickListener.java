/*
 * Hands each debounced click to EventSetingFragment.infoClick with the clicked view, which in the
 * binding is the xkinfo view.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InfoClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public InfoClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.infoClick(view);
    }
}
