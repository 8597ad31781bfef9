/*
 * Wires an EventDetailFragment to its inflated layout: ten views are looked up by id, cast and
 * stored in the fragment's fields, and restart, taking_img_btn and share_tx get click listeners
 * that call restart1, takingImgBtn and shareTx. share_tx is only listened to and is never stored
 * in the fragment. The three clicked views are kept in this object so unbind can detach their
 * listeners after nulling every fragment field it set, and a second unbind throws.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilaria.wanpu.view.ShareItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can remove the listeners from the same views; all three are null
   * after unbind.
   */
  public View restartView;
  public View takingImgBtnView;
  public View shareTxView;

  private EventDetailFragment target;

  @UiThread
  public EventDetailFragment_ViewBinding(EventDetailFragment fragment, View view) {
    this.target = fragment;

    // Lookups run in order and stop with an exception at the first missing or mistyped view,
    // leaving the fragment's earlier fields already assigned.
    fragment.mTopBar = Utils.castView(Utils.findRequiredView(view, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    fragment.mSectionLayout = Utils.castView(Utils.findRequiredView(view, R.id.section_layout, "field 'mSectionLayout'"), R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    fragment.media_event_text = Utils.castView(Utils.findRequiredView(view, R.id.media_event_text, "field 'media_event_text'"), R.id.media_event_text, "field 'media_event_text'", TextView.class);
    fragment.tvtitle = Utils.castView(Utils.findRequiredView(view, R.id.tvtitle, "field 'tvtitle'"), R.id.tvtitle, "field 'tvtitle'", TextView.class);
    fragment.tvtime = Utils.castView(Utils.findRequiredView(view, R.id.tvtime, "field 'tvtime'"), R.id.tvtime, "field 'tvtime'", TextView.class);
    fragment.sharecode = Utils.castView(Utils.findRequiredView(view, R.id.sharecode, "field 'sharecode'"), R.id.sharecode, "field 'sharecode'", TextView.class);
    fragment.actpwd = Utils.castView(Utils.findRequiredView(view, R.id.actpwd, "field 'actpwd'"), R.id.actpwd, "field 'actpwd'", TextView.class);

    View restart = Utils.findRequiredView(view, R.id.restart, "field 'restart' and method 'restart1'");
    fragment.restart = Utils.castView(restart, R.id.restart, "field 'restart'", TextView.class);
    restartView = restart;
    // Clicks go through DebouncingOnClickListener, which ignores a click that comes before the
    // next frame after an accepted one, so a double tap on restart opens only one dialog.
    restart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.restart1(v);
      }
    });

    View taking_img_btn = Utils.findRequiredView(view, R.id.taking_img_btn, "field 'taking_img_btn' and method 'takingImgBtn'");
    fragment.taking_img_btn = Utils.castView(taking_img_btn, R.id.taking_img_btn, "field 'taking_img_btn'", ImageView.class);
    takingImgBtnView = taking_img_btn;
    taking_img_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.takingImgBtn(v);
      }
    });

    fragment.shareTool = Utils.castView(Utils.findRequiredView(view, R.id.share_tool, "field 'shareTool'"), R.id.share_tool, "field 'shareTool'", ShareItemView.class);
    // share_tx has no field in the fragment, so it is looked up only for its click handler, and
    // its description names just the method.
    View share_tx = Utils.findRequiredView(view, R.id.share_tx, "method 'shareTx'");
    shareTxView = share_tx;

    share_tx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.shareTx(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    // Clearing target before the rest makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSectionLayout = null;
    target.media_event_text = null;
    target.tvtitle = null;
    target.tvtime = null;
    target.sharecode = null;
    target.actpwd = null;
    target.restart = null;
    target.taking_img_btn = null;
    target.shareTool = null;
    restartView.setOnClickListener(null);
    restartView = null;
    takingImgBtnView.setOnClickListener(null);
    takingImgBtnView = null;
    shareTxView.setOnClickListener(null);
    shareTxView = null;
  }
}
