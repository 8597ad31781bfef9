/*
 * Hands each debounced click to EventSetingFragment.selectMusic with the clicked view, which in
 * the binding is create_music.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public MusicClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectMusic(view);
    }
}
