/*
 * Hands each debounced click to EventSetingFragment.selectXk with the clicked view, the create_xk
 * ImageView in the binding.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class XkClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public XkClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectXk(view);
    }
}
