/*
 * Binds HomeRemoteController's fields and click handlers to views in its layout through
 * ButterKnife's Utils, after the superclass constructor binds its own part. Each id is looked up
 * as a required view, cast to the expected class where it backs a field, and stored on the target.
 * Clickable ids get a DebouncingOnClickListener subclass that forwards the clicked view to one
 * controller method. The View fields keep each view that was given such a listener.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brilaria.wanpu.view.CirqueColorControlView;
import com.brilaria.wanpu.view.CirqueProgressControlView;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.wanpu.blueX.R;

public class HomeRemoteController_ViewBinding extends HomeController_ViewBinding {
  /**
   * Each View field below holds the view that received a click listener in the constructor, one
   * field per id.
   */
  public View microphoneView;

  public View power2View;

  public View flowView;

  public View m1View;

  public View m2View;

  public View autoView;

  public View power1View;

  public View plusView;

  public View minView;

  public View leftView;

  public View rightView;

  public View timesView;

  @UiThread
  public HomeRemoteController_ViewBinding(HomeRemoteController target, View source) {
    super(target, source);

    View view;
    // The two circular controls, three sliders and three slider labels are bound as fields only,
    // with no listeners.
    target.remoteColorSelectColor = Utils.castView(Utils.findRequiredView(source, R.id.remote_color_select_color, "field 'remoteColorSelectColor'"), R.id.remote_color_select_color, "field 'remoteColorSelectColor'", CirqueProgressControlView.class);
    target.remoteColorSelect = Utils.castView(Utils.findRequiredView(source, R.id.remote_color_select, "field 'remoteColorSelect'"), R.id.remote_color_select, "field 'remoteColorSelect'", CirqueColorControlView.class);
    target.progress1 = Utils.castView(Utils.findRequiredView(source, R.id.progress1, "field 'progress1'"), R.id.progress1, "field 'progress1'", QMUISlider.class);
    target.progress2 = Utils.castView(Utils.findRequiredView(source, R.id.progress2, "field 'progress2'"), R.id.progress2, "field 'progress2'", QMUISlider.class);
    target.progress3 = Utils.castView(Utils.findRequiredView(source, R.id.progress3, "field 'progress3'"), R.id.progress3, "field 'progress3'", QMUISlider.class);
    target.progress1_lab = Utils.castView(Utils.findRequiredView(source, R.id.progress1_lab, "field 'progress1_lab'"), R.id.progress1_lab, "field 'progress1_lab'", TextView.class);
    target.progress2_lab = Utils.castView(Utils.findRequiredView(source, R.id.progress2_lab, "field 'progress2_lab'"), R.id.progress2_lab, "field 'progress2_lab'", TextView.class);
    target.progress3_lab = Utils.castView(Utils.findRequiredView(source, R.id.progress3_lab, "field 'progress3_lab'"), R.id.progress3_lab, "field 'progress3_lab'", TextView.class);
    // remote_microphone and remote_power2 are the only ids here bound both as ImageView fields and
    // as click targets.
    view = Utils.findRequiredView(source, R.id.remote_microphone, "field 'remote_microphone' and method 'remoteMicrophone'");
    target.remote_microphone = Utils.castView(view, R.id.remote_microphone, "field 'remote_microphone'", ImageView.class);
    microphoneView = view;
    view.setOnClickListener(new RemoteMicrophoneClickListener(target));
    view = Utils.findRequiredView(source, R.id.remote_power2, "field 'remote_power2' and method 'remoteSendPower2'");
    target.remote_power2 = Utils.castView(view, R.id.remote_power2, "field 'remote_power2'", ImageView.class);
    power2View = view;
    view.setOnClickListener(new RemotePower2ClickListener(target));
    // From here on, ids get only click listeners. remote_flow, remote_m1, remote_m2 and
    // remote_auto all forward to remoteSend, which receives the clicked view as its argument.
    flowView = view = Utils.findRequiredView(source, R.id.remote_flow, "method 'remoteSend'");
    view.setOnClickListener(new RemoteFlowClickListener(target));
    m1View = view = Utils.findRequiredView(source, R.id.remote_m1, "method 'remoteSend'");
    view.setOnClickListener(new RemoteM1ClickListener(target));
    m2View = view = Utils.findRequiredView(source, R.id.remote_m2, "method 'remoteSend'");
    view.setOnClickListener(new RemoteM2ClickListener(target));
    autoView = view = Utils.findRequiredView(source, R.id.remote_auto, "method 'remoteSend'");
    view.setOnClickListener(new RemoteAutoClickListener(target));
    power1View = view = Utils.findRequiredView(source, R.id.remote_power1, "method 'remoteSendPower1'");
    view.setOnClickListener(new RemotePower1ClickListener(target));
    // remote_puls and remote_min both call remoteSendPower2Ctr, while remote_left and remote_right
    // call remoteSendPower2Ctr2.
    plusView = view = Utils.findRequiredView(source, R.id.remote_puls, "method 'remoteSendPower2Ctr'");
    view.setOnClickListener(new RemotePlusClickListener(target));
    minView = view = Utils.findRequiredView(source, R.id.remote_min, "method 'remoteSendPower2Ctr'");
    view.setOnClickListener(new RemoteMinClickListener(target));
    leftView = view = Utils.findRequiredView(source, R.id.remote_left, "method 'remoteSendPower2Ctr2'");
    view.setOnClickListener(new RemoteLeftClickListener(target));
    rightView = view = Utils.findRequiredView(source, R.id.remote_right, "method 'remoteSendPower2Ctr2'");
    view.setOnClickListener(new RemoteRightClickListener(target));
    // remote_times is the last binding and calls remoteTimes.
    timesView = view = Utils.findRequiredView(source, R.id.remote_times, "method 'remoteTimes'");
    view.setOnClickListener(new RemoteTimesClickListener(target));
  }
}
