/*
 * Sends debounced clicks on its view to HomeMyController.myVipBuy with the clicked view.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipBuyClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public VipBuyClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Rapid repeat taps are dropped by the base class before reaching here.
    this.controller.myVipBuy(paramView);
  }
}
