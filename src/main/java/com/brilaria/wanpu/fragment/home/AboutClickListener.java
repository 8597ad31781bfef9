/*
 * Forwards debounced clicks to HomeMyController.toWeb, passing the clicked view cast to ViewGroup.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class AboutClickListener extends DebouncingOnClickListener {
  public final HomeMyController controller;
  
  public AboutClickListener(HomeMyController paramHomeMyController) {
    this.controller = paramHomeMyController;
  }
  
  @Override
  public final void doClick(View paramView) {
    // If the view is not a ViewGroup, castParam throws IllegalStateException naming doClick and
    // toWeb.
    this.controller.toWeb((ViewGroup)Utils.castParam(paramView, "doClick", 0, "toWeb", 0, ViewGroup.class));
  }
}
