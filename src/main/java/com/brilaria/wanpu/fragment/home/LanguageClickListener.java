package com.brilaria.wanpu.fragment.home;

import android.view.View;

/**
 * Forwards clicks on the my_language view to setLanguage, passing the clicked view.
 */
public final class LanguageClickListener extends e.b_2 {
  public final HomeMyController controller;
  
  public LanguageClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void a(View paramView) {
    this.controller.setLanguage(paramView);
  }
}
