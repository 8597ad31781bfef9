/*
 * Debounced click listener for remote_times that passes the clicked view to the controller's
 * remoteTimes method, dropping rapid repeat taps.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoteTimesClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemoteTimesClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteTimes(view);
  }
}
