package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the vip_code view to myVipCode, passing the clicked view.
 */
public final class VipCodeClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public VipCodeClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.myVipCode(paramView);
  }
}
