package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_dz view to gotodianzan, passing the clicked view.
 */
public final class LikeClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public LikeClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.gotodianzan(paramView);
  }
}
