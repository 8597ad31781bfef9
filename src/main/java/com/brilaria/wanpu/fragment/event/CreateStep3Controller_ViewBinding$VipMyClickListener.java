package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends vip_my clicks to infoClick, which opens a web page. Repeat clicks are debounced.
 */
public final class CreateStep3Controller_ViewBinding$VipMyClickListener extends DebouncingOnClickListener {
  public final CreateStep3Controller target;

  public CreateStep3Controller_ViewBinding$VipMyClickListener(CreateStep3Controller target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.infoClick(p0);
  }
}
