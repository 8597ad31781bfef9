/*
 * Hands each click that ButterKnife's debouncing lets through to EventSetingFragment.selectDevice,
 * passing the clicked view, which in the binding is link_360.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeviceClickListener extends DebouncingOnClickListener {
    public final EventSetingFragment fragment;

    public DeviceClickListener(EventSetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.selectDevice(view);
    }
}
