/*
 * Timer task that, on each run, sends an empty message with what 0 to the remote controller's
 * powerOffHandler and then calls its resetTimer, in that order.
 */
package com.brilaria.wanpu.fragment.home;

import java.util.TimerTask;

public final class RemoteRefreshTask extends TimerTask {
  public final HomeRemoteController.TimerCallback controller;

  public RemoteRefreshTask(HomeRemoteController.TimerCallback timerCallback) {
    this.controller = timerCallback;
  }

  @Override
  public final void run() {
    controller.remoteController.powerOffHandler.sendEmptyMessage(0);
    controller.remoteController.resetTimer();
  }
}
