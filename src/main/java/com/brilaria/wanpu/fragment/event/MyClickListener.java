/*
 * Hands each debounced click to EventSetingFragment.selectMy with the clicked view, which in the
 * binding is create_my.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public MyClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectMy(view);
    }
}
