package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_person view to gotoLogin, passing the clicked view.
 */
public final class LoginClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public LoginClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.gotoLogin(paramView);
  }
}
