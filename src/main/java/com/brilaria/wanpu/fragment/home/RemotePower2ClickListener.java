/*
 * Debounced click listener for the remote_power2 ImageView that passes the clicked view to
 * remoteSendPower2 on the controller, ignoring quick repeat taps.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemotePower2ClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemotePower2ClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteSendPower2(view);
  }
}
