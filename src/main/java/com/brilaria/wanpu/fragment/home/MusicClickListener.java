/*
 * Relays debounced clicks on its view to HomeMyController.myMusic with the clicked view.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class MusicClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public MusicClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // Reached only for clicks the debouncing base class allows.
    this.controller.myMusic(paramView);
  }
}
