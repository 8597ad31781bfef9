/*
 * Forwards a debounced click to CommunityListFragment.clickSelect. ButterKnife's castParam turns
 * the clicked view into a TextView first, and throws if the view is another type.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ClickSelectFourthListener extends DebouncingOnClickListener {
  public ClickSelectFourthListener(CommunityListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.clickSelect(
        (TextView) Utils.castParam(v, "doClick", 0, "clickSelect", 0, TextView.class));
  }

  /**
   * The fragment that receives every click, fixed at construction.
   */
  public final CommunityListFragment fragment;
}
