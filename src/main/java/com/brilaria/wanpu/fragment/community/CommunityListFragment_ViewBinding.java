/*
 * Binds CommunityListFragment's section layout, pull-to-refresh layout and filter row. It then
 * gives each of the four filter buttons its own debounced listener that calls clickSelect with
 * that button. Every id must exist in the layout or findRequiredView throws, and each button must
 * be a TextView or the listener's cast fails on click. The four listener classes behave
 * identically; only the view each is attached to differs.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public class CommunityListFragment_ViewBinding implements Unbinder {
  @UiThread
  public CommunityListFragment_ViewBinding(CommunityListFragment target, View source) {
    // Fields are assigned before the listeners are attached, so commSearch is already set when
    // clickSelect first runs.
    target.mSectionLayout = Utils.castView(Utils.findRequiredView(source, R.id.section_layout, "field 'mSectionLayout'"), R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    target.mPullRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'"), R.id.pull_to_refresh, "field 'mPullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.commSearch = Utils.castView(Utils.findRequiredView(source, R.id.comm_search, "field 'commSearch'"), R.id.comm_search, "field 'commSearch'", LinearLayout.class);
    commSearch1View = Utils.findRequiredView(source, R.id.comm_search1, "method 'clickSelect'");
    commSearch1View.setOnClickListener(new ClickSelectFirstListener(target));
    commSearch2View = Utils.findRequiredView(source, R.id.comm_search2, "method 'clickSelect'");
    commSearch2View.setOnClickListener(new ClickSelectSecondListener(target));
    commSearch3View = Utils.findRequiredView(source, R.id.comm_search3, "method 'clickSelect'");
    commSearch3View.setOnClickListener(new ClickSelectThirdListener(target));
    commSearch4View = Utils.findRequiredView(source, R.id.comm_search4, "method 'clickSelect'");
    commSearch4View.setOnClickListener(new ClickSelectFourthListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * The four button views are kept, one field per filter button.
   */
  public View commSearch1View;

  public View commSearch2View;

  public View commSearch3View;

  public View commSearch4View;
}
