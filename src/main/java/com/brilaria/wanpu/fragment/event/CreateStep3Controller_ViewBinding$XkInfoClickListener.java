package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends xkinfo clicks to infoClick, which shows a dialog. Repeat clicks are debounced.
 */
public final class CreateStep3Controller_ViewBinding$XkInfoClickListener extends DebouncingOnClickListener {
  public final CreateStep3Controller target;

  public CreateStep3Controller_ViewBinding$XkInfoClickListener(CreateStep3Controller target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.infoClick(p0);
  }
}
