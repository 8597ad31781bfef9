/*
 * Delivers debounced clicks on its view to HomeMyController.gotodianzan, passing the view through.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class LikeClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  /**
   * Holds the controller for the listener's whole lifetime.
   */
  public LikeClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    this.controller.gotodianzan(paramView);
  }
}
