package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_look_history view to gotoLiulan, passing the clicked view.
 */
public final class LookHistoryClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public LookHistoryClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.gotoLiulan(paramView);
  }
}
