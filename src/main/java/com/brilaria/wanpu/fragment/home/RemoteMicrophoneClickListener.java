/*
 * Debounced click listener for the remote_microphone ImageView that passes the clicked view to the
 * controller's remoteMicrophone method, ignoring quick repeat taps.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoteMicrophoneClickListener extends DebouncingOnClickListener {
  public final HomeRemoteController controller;

  public RemoteMicrophoneClickListener(HomeRemoteController controller) {
    this.controller = controller;
  }

  @Override
  public final void doClick(View view) {
    controller.remoteMicrophone(view);
  }
}
