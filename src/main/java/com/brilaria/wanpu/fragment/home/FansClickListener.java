package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_fans view to gotoFansh, passing the clicked view.
 */
public final class FansClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public FansClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.gotoFansh(paramView);
  }
}
