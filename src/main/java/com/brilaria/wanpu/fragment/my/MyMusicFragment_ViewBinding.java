/*
 * Fills MyMusicFragment's four view fields plus the kotlinReadme button, and routes that button's
 * clicks to kotlinReadmeMusice through a debouncing listener. The constructor keeps the button
 * view so that unbind can detach the listener. After the one allowed unbind, all of the fragment's
 * bound fields are null.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;

public class MyMusicFragment_ViewBinding implements Unbinder {
  private MyMusicFragment target;

  @UiThread
  public MyMusicFragment_ViewBinding(final MyMusicFragment target, View source) {
    this.target = target;
    target.mTabSegment = Utils.castView(Utils.findRequiredView(source, R.id.tabSegment, "field 'mTabSegment'"), R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment2.class);
    target.mContentViewPager = Utils.castView(Utils.findRequiredView(source, R.id.contentViewPager, "field 'mContentViewPager'"), R.id.contentViewPager, "field 'mContentViewPager'", ViewPager2.class);
    target.tabBgSelect = Utils.castView(Utils.findRequiredView(source, R.id.tab_bg_select, "field 'tabBgSelect'"), R.id.tab_bg_select, "field 'tabBgSelect'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.kotlin_readme, "field 'kotlinReadme' and method 'kotlinReadmeMusice'");
    target.kotlinReadme = Utils.castView(view, R.id.kotlin_readme, "field 'kotlinReadme'", QMUIRoundButton.class);
    kotlinReadmeView = view;
    // ButterKnife's debounce flag is static, so after a tap, further clicks on any debounced view
    // are dropped until the main thread runs the re-enable it posted.
    view.setOnClickListener(new KotlinReadmeClickListener(target));
    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    MyMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.mContentViewPager = null;
    target.tabBgSelect = null;
    target.kotlinReadme = null;
    target.mTopBar = null;
    // This must run before kotlinReadmeView is nulled. Removing the listener also drops the view's
    // reference to the fragment.
    kotlinReadmeView.setOnClickListener(null);
    kotlinReadmeView = null;
  }

  /**
   * Holds the fragment strongly until unbind removes this listener from the view.
   */
  public static final class KotlinReadmeClickListener extends DebouncingOnClickListener {
    public final MyMusicFragment fragment;

    public KotlinReadmeClickListener(MyMusicFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.kotlinReadmeMusice();
    }
  }

  /**
   * Kept only so that unbind can remove the click listener.
   */
  public View kotlinReadmeView;
}
