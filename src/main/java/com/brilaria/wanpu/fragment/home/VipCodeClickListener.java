/*
 * Relays debounced clicks on its view to HomeMyController.myVipCode, passing the clicked view
 * unchanged.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class VipCodeClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public VipCodeClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Called only for clicks the debouncing base class lets through.
    this.controller.myVipCode(paramView);
  }
}
