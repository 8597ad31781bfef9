package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends create_xk clicks to selectXk. Debouncing ignores repeats until the main thread's next
 * post.
 */
public final class CreateStep3Controller_ViewBinding$XkClickListener extends DebouncingOnClickListener {
  public final CreateStep3Controller target;

  public CreateStep3Controller_ViewBinding$XkClickListener(CreateStep3Controller target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.selectXk(p0);
  }
}
