/*
 * Relays debounced clicks on its view to HomeMyController.myDiskBuy, passing the clicked view
 * unchanged.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class DiskBuyClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public DiskBuyClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Runs only for clicks the base class lets through, so rapid repeat taps are dropped.
    this.controller.myDiskBuy(paramView);
  }
}
