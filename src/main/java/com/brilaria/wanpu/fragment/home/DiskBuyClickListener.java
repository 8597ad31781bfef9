package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_disk_buy view to myDiskBuy, passing the clicked view.
 */
public final class DiskBuyClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public DiskBuyClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.myDiskBuy(paramView);
  }
}
