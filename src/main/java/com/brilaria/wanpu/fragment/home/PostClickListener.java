/*
 * Forwards debounced clicks on its view to HomeMyController.gotoZhuoping with the clicked view.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PostClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public PostClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Runs only when the base class has not debounced the click.
    this.controller.gotoZhuoping(paramView);
  }
}
