/*
 * Debounced click listener for remote_flow that passes the clicked view to the controller's
 * remoteSend, ignoring rapid repeat taps.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoteFlowClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemoteFlowClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSend(view);
  }
}
