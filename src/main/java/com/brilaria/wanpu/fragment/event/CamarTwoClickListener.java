/*
 * Hands each click that ButterKnife's debouncing lets through to EventSetingFragment.selectCamar
 * with the clicked view, the same target as CamarOneClickListener.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CamarTwoClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public CamarTwoClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectCamar(view);
    }
}
