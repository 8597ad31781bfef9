/*
 * Hands each debounced click to EventSetingFragment.selectLj with the clicked view, which in the
 * binding is create_lj.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LjClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public LjClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectLj(view);
    }
}
