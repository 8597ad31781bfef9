/*
 * Connects a CreateStep4Controller to its layout: for each of three views it looks up a required
 * id in the given root, stores it cast to TextView in the controller's matching field, and
 * attaches a click listener that calls the controller's handler. The raw views are kept here so
 * unbind can detach those listeners later; the constructor must run before unbind, and unbind may
 * run only once.
 */
package com.brilaria.wanpu.fragment.event;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateStep4Controller_ViewBinding implements Unbinder {
  public View speedView;
  public View dirctView;
  public View deviceView;

  private CreateStep4Controller target;

  @UiThread
  public CreateStep4Controller_ViewBinding(CreateStep4Controller controller, View view) {
    this.target = controller;
    // findRequiredView throws if the id is missing from the root, using the quoted description in
    // its message, and castView throws likewise if the view is not a TextView.
    View speed = Utils.findRequiredView(view, R.id.create_speed, "field 'create_speed' and method 'clickSpeed'");
    controller.create_speed = Utils.castView(speed, R.id.create_speed, "field 'create_speed'", TextView.class);
    speedView = speed;
    speed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        controller.clickSpeed(v);
      }
    });

    View dirct = Utils.findRequiredView(view, R.id.create_dirct, "field 'create_dirct' and method 'clickDirct'");
    controller.create_dirct = Utils.castView(dirct, R.id.create_dirct, "field 'create_dirct'", TextView.class);
    dirctView = dirct;
    dirct.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        controller.clickDirct(v);
      }
    });

    View device = Utils.findRequiredView(view, R.id.create_device, "field 'create_device' and method 'clickDevice'");
    controller.create_device = Utils.castView(device, R.id.create_device, "field 'create_device'", TextView.class);
    deviceView = device;
    device.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        controller.clickDevice(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateStep4Controller target = this.target;
    // Clearing target before the rest makes a second unbind throw instead of detaching the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create_speed = null;
    target.create_dirct = null;
    target.create_device = null;
    speedView.setOnClickListener(null);
    speedView = null;
    dirctView.setOnClickListener(null);
    dirctView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
  }
}
