package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_music view to myMusic, passing the clicked view.
 */
public final class MusicClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public MusicClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.myMusic(paramView);
  }
}
