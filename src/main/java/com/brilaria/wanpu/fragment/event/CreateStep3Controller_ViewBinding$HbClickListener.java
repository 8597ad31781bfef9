package com.brilaria.wanpu.fragment.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends create_hb clicks to selectHb. Debouncing ignores repeats until the main thread's next
 * post.
 */
public final class CreateStep3Controller_ViewBinding$HbClickListener extends DebouncingOnClickListener {
  public final CreateStep3Controller target;

  public CreateStep3Controller_ViewBinding$HbClickListener(CreateStep3Controller target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.selectHb(p0);
  }
}
