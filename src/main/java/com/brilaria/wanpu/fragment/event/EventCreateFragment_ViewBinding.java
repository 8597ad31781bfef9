package com.brilaria.wanpu.fragment.event;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUISliderBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wanpu.blueX.R;

import binding.BindingClickListener;
import binding.ViewFinder;

/**
 * Binds the pager, slider and top bar as plain fields, and the pre/next buttons both as fields and
 * as click targets for the fragment methods of the same name.
 */
public class EventCreateFragment_ViewBinding implements Unbinder {
  public View preView;
  public View nextView;

  @UiThread
  public EventCreateFragment_ViewBinding(EventCreateFragment fragment, View view) {

    fragment.mViewPager = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    fragment.mSeekBar = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.progress, "field 'mSeekBar'"), R.id.progress, "field 'mSeekBar'", QMUISliderBar.class);
    fragment.mTopBar = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);

    // Field and method are both called "pre", so the description lists both; the next button below
    // follows the same pattern.
    View pre = ViewFinder.findRequiredView(view, R.id.event_create_pre, "field 'pre' and method 'pre'");
    fragment.pre = ViewFinder.castView(pre, R.id.event_create_pre, "field 'pre'", QMUIRoundButton.class);
    preView = pre;
    pre.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View v) {
        fragment.pre(v);
      }
    });
    View next = ViewFinder.findRequiredView(view, R.id.event_create_next, "field 'next' and method 'next'");
    fragment.next = ViewFinder.castView(next, R.id.event_create_next, "field 'next'", QMUIRoundButton.class);
    nextView = next;
    next.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View v) {
        fragment.next(v);
      }
    });
  }
}
