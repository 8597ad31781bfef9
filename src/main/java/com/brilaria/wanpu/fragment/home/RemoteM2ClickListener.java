/*
 * Debounced click listener for remote_m2 that forwards the clicked view to remoteSend on the
 * controller, dropping rapid repeat taps.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoteM2ClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemoteM2ClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSend(view);
  }
}
