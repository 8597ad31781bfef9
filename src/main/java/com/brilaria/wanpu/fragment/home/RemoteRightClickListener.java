/*
 * Debounced click listener for remote_right that forwards the clicked view to
 * remoteSendPower2Ctr2, the same method remote_left uses.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoteRightClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemoteRightClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSendPower2Ctr2(view);
  }
}
