/*
 * Debounced click listener for the password info icon that forwards the click to infoClick, which
 * shows the share-password explanation dialog.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PassInfoClick extends DebouncingOnClickListener {
   public final CreateStep1Controller controller;

   public PassInfoClick(CreateStep1Controller controller) {
      this.controller = controller;
   }

   @Override
   public final void doClick(View view) {
      this.controller.infoClick(view);
   }
}
