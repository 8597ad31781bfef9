/*
 * Passes debounced clicks on its view to HomeMyController.gotoLiulan, handing over the clicked
 * view.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class LookHistoryClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public LookHistoryClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Repeat taps inside the debounce window are ignored before this call.
    this.controller.gotoLiulan(paramView);
  }
}
