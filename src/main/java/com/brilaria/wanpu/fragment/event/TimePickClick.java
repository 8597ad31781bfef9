package com.brilaria.wanpu.fragment.event;

import android.view.View;

import e.b_2;

/**
 * Forwards a click on the time-pick trigger to showTimPick.
 */
public final class TimePickClick extends b_2 {
   public final CreateStep1Controller controller;

   public TimePickClick(CreateStep1Controller controller) {
      this.controller = controller;
   }

   @Override
   public final void a(View view) {
      this.controller.showTimPick(view);
   }
}
