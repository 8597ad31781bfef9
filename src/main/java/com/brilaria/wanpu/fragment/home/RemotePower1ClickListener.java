/*
 * Debounced click listener for remote_power1 that forwards the clicked view to the controller's
 * remoteSendPower1 method, dropping rapid repeat taps.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemotePower1ClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemotePower1ClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSendPower1(view);
  }
}
