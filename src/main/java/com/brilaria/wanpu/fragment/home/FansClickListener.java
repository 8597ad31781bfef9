/*
 * Sends debounced clicks on its view to HomeMyController.gotoFansh with the clicked view.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class FansClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  /**
   * The controller is set once here and reused for every click.
   */
  public FansClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    this.controller.gotoFansh(paramView);
  }
}
