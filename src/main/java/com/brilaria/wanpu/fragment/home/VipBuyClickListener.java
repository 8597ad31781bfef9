package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_vip_buy view to myVipBuy, passing the clicked view.
 */
public final class VipBuyClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public VipBuyClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.myVipBuy(paramView);
  }
}
