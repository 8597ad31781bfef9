package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_zp view to gotoZhuoping, passing the clicked view.
 */
public final class PostClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public PostClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.gotoZhuoping(paramView);
  }
}
