/*
 * Forwards debounced clicks on its view to HomeMyController.setLanguage along with the clicked
 * view.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class LanguageClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public LanguageClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Clicks swallowed by the debounce window never reach setLanguage.
    this.controller.setLanguage(paramView);
  }
}
