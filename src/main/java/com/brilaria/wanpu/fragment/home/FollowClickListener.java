package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_gz view to gotoGuanzhu, passing the clicked view.
 */
public final class FollowClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public FollowClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.gotoGuanzhu(paramView);
  }
}
