package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends hbinfo clicks to infoClick, which shows a dialog. Repeat clicks are debounced.
 */
public final class CreateStep3Controller_ViewBinding$HbInfoClickListener extends DebouncingOnClickListener {
  public final CreateStep3Controller target;

  public CreateStep3Controller_ViewBinding$HbInfoClickListener(CreateStep3Controller target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.infoClick(p0);
  }
}
