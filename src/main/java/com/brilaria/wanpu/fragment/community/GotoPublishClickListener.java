/*
 * Passes the clicked view to CommunityFragment.gotoPublish, which opens the publishing screen. The
 * debouncing base class drops repeat clicks that arrive within one frame.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class GotoPublishClickListener extends DebouncingOnClickListener {
  public GotoPublishClickListener(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.gotoPublish(v);
  }

  public final CommunityFragment fragment;
}
