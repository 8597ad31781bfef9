/*
 * Debounced click listener for the first type view that forwards the click to the controller's
 * selctType, which flips both type views.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImgSize1Click extends DebouncingOnClickListener {
   public final CreateStep1Controller controller;

   public ImgSize1Click(CreateStep1Controller controller) {
      this.controller = controller;
   }

   @Override
   public final void doClick(View view) {
      this.controller.selctType(view);
   }
}
