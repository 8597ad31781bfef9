/*
 * Calls PublishCommunityFragment.clickSubmit on a click and ignores which view was clicked. The
 * debouncing base class drops repeat clicks that arrive within the same frame.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ClickSubmitListener extends DebouncingOnClickListener {
  public ClickSubmitListener(PublishCommunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.clickSubmit();
  }

  public final PublishCommunityFragment fragment;
}
