/*
 * Binds CommunityFragment's four view fields from the inflated layout. It also routes clicks on
 * the event_create view to gotoPublish through a debounced listener. findRequiredView throws if an
 * id is missing and castView throws on a wrong type, so the layout must hold all five ids with
 * matching view classes.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public class CommunityFragment_ViewBinding implements Unbinder {
  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    target.mTabSegment = Utils.castView(Utils.findRequiredView(source, R.id.tabSegment, "field 'mTabSegment'"), R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment2.class);
    target.mContentViewPager = Utils.castView(Utils.findRequiredView(source, R.id.contentViewPager, "field 'mContentViewPager'"), R.id.contentViewPager, "field 'mContentViewPager'", ViewPager2.class);
    target.tabBgSelect = Utils.castView(Utils.findRequiredView(source, R.id.tab_bg_select, "field 'tabBgSelect'"), R.id.tab_bg_select, "field 'tabBgSelect'", LinearLayout.class);
    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The clicked view is passed through to gotoPublish, which does not use it.
    eventCreateView = Utils.findRequiredView(source, R.id.event_create, "method 'gotoPublish'");
    eventCreateView.setOnClickListener(new GotoPublishClickListener(target));
  }

  /**
   * Nothing is cleared here; the fields and the click listener stay attached after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }

  public View eventCreateView;
}
