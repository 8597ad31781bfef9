/*
 * Debounced click listener for the remote_puls view that hands the clicked view to
 * HomeRemoteController.remoteSendPower2Ctr, shared with remote_min.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemotePlusClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemotePlusClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSendPower2Ctr(view);
  }
}
