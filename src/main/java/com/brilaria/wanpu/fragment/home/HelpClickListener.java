package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sends my_help clicks to toWeb. The cast throws unless the result is a ViewGroup.
 */
public final class HelpClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public HelpClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.toWeb((ViewGroup)e.c.a(paramView, "toWeb", ViewGroup.class));
  }
}
