/*
 * Sends debounced clicks on its view to HomeMyController.gotoLogin with the clicked view.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class LoginClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public LoginClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Only clicks the base class has not debounced arrive here.
    this.controller.gotoLogin(paramView);
  }
}
