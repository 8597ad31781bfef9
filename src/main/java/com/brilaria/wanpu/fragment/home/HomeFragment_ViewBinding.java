/*
 * Looks up the pager and tab segment in the fragment's root view and stores them into
 * HomeFragment. ButterKnife.bind in onCreateView finds this class by name and runs it, and a
 * missing id throws. unbind clears nothing.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class HomeFragment_ViewBinding implements Unbinder {

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'mTabSegment'"), R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
  }
}
