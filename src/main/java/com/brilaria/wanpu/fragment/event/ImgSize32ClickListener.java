/*
 * Hands each debounced click to EventSetingFragment.selectSize with the clicked view, the
 * create_img_size32 view as bound in EventSetingFragment_ViewBinding.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImgSize32ClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public ImgSize32ClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectSize(view);
    }
}
