/*
 * Debounced click listener for the remote_auto view that forwards the clicked view to
 * HomeRemoteController.remoteSend, so rapid repeat taps are dropped.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoteAutoClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemoteAutoClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSend(view);
  }
}
