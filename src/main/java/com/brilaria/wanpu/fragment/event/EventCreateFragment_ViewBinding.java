/*
 * Connects an EventCreateFragment to its layout: the view pager, slider and top bar are looked up
 * by id and cast into the fragment's fields, and the two round buttons are stored too and wired to
 * the fragment's pre and next methods. unbind nulls every field it set and detaches both click
 * listeners, and it may be called only once.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventCreateFragment_ViewBinding implements Unbinder {
  public View preView;
  public View nextView;

  private EventCreateFragment target;

  @UiThread
  public EventCreateFragment_ViewBinding(EventCreateFragment fragment, View view) {
    this.target = fragment;

    // Each lookup throws when the id is absent or the view has a different type, so a layout
    // without any one of these views fails during construction.
    fragment.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    fragment.mSeekBar = Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'mSeekBar'"), R.id.progress, "field 'mSeekBar'", QMUISlider.class);
    fragment.mTopBar = Utils.castView(Utils.findRequiredView(view, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);

    View pre = Utils.findRequiredView(view, R.id.event_create_pre, "field 'pre' and method 'pre'");
    fragment.pre = Utils.castView(pre, R.id.event_create_pre, "field 'pre'", QMUIRoundButton.class);
    preView = pre;
    // DebouncingOnClickListener drops a click that arrives before the next frame after an accepted
    // one, so a fast double tap calls pre only once.
    pre.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.pre(v);
      }
    });
    View next = Utils.findRequiredView(view, R.id.event_create_next, "field 'next' and method 'next'");
    fragment.next = Utils.castView(next, R.id.event_create_next, "field 'next'", QMUIRoundButton.class);
    nextView = next;
    next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.next(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSeekBar = null;
    target.mTopBar = null;
    target.pre = null;
    target.next = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
