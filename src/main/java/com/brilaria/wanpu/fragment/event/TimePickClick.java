/*
 * Debounced click listener for the time_pick view that forwards the click to showTimPick, which
 * opens the wheel date picker for the event date.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TimePickClick extends DebouncingOnClickListener {
   public final CreateStep1Controller controller;

   public TimePickClick(CreateStep1Controller controller) {
      this.controller = controller;
   }

   @Override
   public final void doClick(View view) {
      this.controller.showTimPick(view);
   }
}
