/*
 * Debounced click listener for remote_min that forwards the clicked view to remoteSendPower2Ctr,
 * the same method the remote_puls view calls.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoteMinClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemoteMinClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSendPower2Ctr(view);
  }
}
