package com.brilaria.wanpu.fragment.community;

import android.view.View;
import android.widget.TextView;
import binding.BindingClickListener;
import binding.ViewFinder;

/**
 * Forwards a click on the third filter button to clickSelect.
 */
public final class ClickSelectThirdListener extends BindingClickListener {
  public ClickSelectThirdListener(CommunityListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    // castParam requires the clicked view to be a TextView before clickSelect receives it.
    fragment.clickSelect(
        (TextView) ViewFinder.castParam(v, "clickSelect", TextView.class));
  }

  public final CommunityListFragment fragment;
}
