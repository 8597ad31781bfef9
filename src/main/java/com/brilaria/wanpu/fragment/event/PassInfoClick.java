package com.brilaria.wanpu.fragment.event;

import android.view.View;

import e.b_2;

/**
 * Forwards a click on the password info icon to infoClick.
 */
public final class PassInfoClick extends b_2 {
   public final CreateStep1Controller controller;

   public PassInfoClick(CreateStep1Controller controller) {
      this.controller = controller;
   }

   @Override
   public final void a(View view) {
      this.controller.infoClick(view);
   }
}
