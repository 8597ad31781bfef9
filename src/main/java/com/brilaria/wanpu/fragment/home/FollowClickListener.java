/*
 * Passes each debounced click on its view straight to HomeMyController.gotoGuanzhu.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class FollowClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public FollowClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // The base class calls doClick only while clicks are enabled, so repeat taps in its window
    // never reach gotoGuanzhu.
    this.controller.gotoGuanzhu(paramView);
  }
}
