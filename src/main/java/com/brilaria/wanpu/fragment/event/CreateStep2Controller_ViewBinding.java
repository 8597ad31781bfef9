/*
 * Connects the controller's fields to views in the inflated layout and routes their clicks to its
 * select methods, in the form ButterKnife's binding classes take. The constructor looks up each
 * required view and casts it to the field's type. For clickable views, it also attaches a
 * DebouncingOnClickListener and keeps the view so unbind can detach it later. unbind reverses this
 * once: it clears the controller's fields and listeners and refuses a second call.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wanpu.blueX.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CreateStep2Controller_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; a null value marks the bindings as cleared.
   */
  private CreateStep2Controller target;

  /**
   * This view is kept only so unbind can remove its click listener, and the other retained view
   * fields serve the same purpose.
   */
  public View imgSize1View;

  public View imgSize2View;

  public View imgSize3View;

  public View qutView;

  public View retimeView;

  public View camarView;

  public View intervalView;

  public View timesView;

  public View modeView;

  @UiThread
  public CreateStep2Controller_ViewBinding(final CreateStep2Controller target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from source. The size views are assigned without a cast because their fields are plain View.
    view = Utils.findRequiredView(source, R.id.create_img_size1, "field 'create_img_size1' and method 'selectSize'");
    target.create_img_size1 = view;
    imgSize1View = view;
    // The debouncing listener drops clicks that follow too quickly after the previous one, so a
    // double tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectSize(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_img_size2, "field 'create_img_size2' and method 'selectSize'");
    target.create_img_size2 = view;
    imgSize2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectSize(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_img_size3, "field 'create_img_size3' and method 'selectSize'");
    target.create_img_size3 = view;
    imgSize3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectSize(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_qut, "field 'create_qut' and method 'selectQut'");
    // castView checks the found view against TextView and throws IllegalStateException naming the
    // field if the layout uses another type.
    target.create_qut = Utils.castView(view, R.id.create_qut, "field 'create_qut'", TextView.class);
    qutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectQut(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_retime, "field 'create_retime' and method 'selectRetime'");
    target.create_retime = Utils.castView(view, R.id.create_retime, "field 'create_retime'", TextView.class);
    retimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectRetime(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_camar, "field 'create_camar' and method 'selectCamar'");
    target.create_camar = Utils.castView(view, R.id.create_camar, "field 'create_camar'", TextView.class);
    camarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectCamar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_interval, "field 'create_interval' and method 'selectInterval'");
    target.create_interval = Utils.castView(view, R.id.create_interval, "field 'create_interval'", TextView.class);
    intervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectInterval(clickedView);
      }
    });
    // create_times1 has no click handler, so it is cast but not kept for unbind.
    view = Utils.findRequiredView(source, R.id.create_times1, "field 'create_times1'");
    target.create_times1 = Utils.castView(view, R.id.create_times1, "field 'create_times1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_times, "field 'create_times' and method 'selectTimes'");
    target.create_times = Utils.castView(view, R.id.create_times, "field 'create_times'", TextView.class);
    timesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTimes(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_mode, "field 'create_mode' and method 'selectMode'");
    target.create_mode = Utils.castView(view, R.id.create_mode, "field 'create_mode'", TextView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectMode(clickedView);
      }
    });
    // step2 and gopro_swich are likewise field-only bindings with no listener to remove.
    view = Utils.findRequiredView(source, R.id.step2, "field 'step2'");
    target.step2 = Utils.castView(view, R.id.step2, "field 'step2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gopro_swich, "field 'gopro_swich'");
    target.gopro_swich = Utils.castView(view, R.id.gopro_swich, "field 'gopro_swich'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target first makes a second unbind throw instead of clearing
    // twice.
    CreateStep2Controller target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the view tree. After this,
    // controller methods that use them throw NullPointerException.
    target.create_img_size1 = null;
    target.create_img_size2 = null;
    target.create_img_size3 = null;
    target.create_qut = null;
    target.create_retime = null;
    target.create_camar = null;
    target.create_interval = null;
    target.create_times1 = null;
    target.create_times = null;
    target.create_mode = null;
    target.step2 = null;
    target.gopro_swich = null;

    // Listeners are removed from the retained views so the view tree no longer calls back into the
    // controller.
    imgSize1View.setOnClickListener(null);
    imgSize1View = null;
    imgSize2View.setOnClickListener(null);
    imgSize2View = null;
    imgSize3View.setOnClickListener(null);
    imgSize3View = null;
    qutView.setOnClickListener(null);
    qutView = null;
    retimeView.setOnClickListener(null);
    retimeView = null;
    camarView.setOnClickListener(null);
    camarView = null;
    intervalView.setOnClickListener(null);
    intervalView = null;
    timesView.setOnClickListener(null);
    timesView = null;
    modeView.setOnClickListener(null);
    modeView = null;
  }
}
