package com.brilaria.wanpu.fragment.event;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wanpu.blueX.R;

import binding.BindingClickListener;
import binding.ViewFinder;

/**
 * Binds the three step-4 TextViews into the controller and sends each click to the matching
 * controller method, e.g. create_speed to clickSpeed.
 */
public class CreateStep4Controller_ViewBinding implements Unbinder {
  public View speedView;
  public View dirctView;
  public View deviceView;

  @UiThread
  public CreateStep4Controller_ViewBinding(CreateStep4Controller controller, View view) {
    // The description names both the field and the click method that depend on this id.
    View speed = ViewFinder.findRequiredView(view, R.id.create_speed, "field 'create_speed' and method 'clickSpeed'");
    controller.create_speed = ViewFinder.castView(speed, R.id.create_speed, "field 'create_speed'", TextView.class);
    // Kept here as well as in the controller field; both refer to the same view instance.
    speedView = speed;
    speed.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View v) {
        controller.clickSpeed(v);
      }
    });

    View dirct = ViewFinder.findRequiredView(view, R.id.create_dirct, "field 'create_dirct' and method 'clickDirct'");
    controller.create_dirct = ViewFinder.castView(dirct, R.id.create_dirct, "field 'create_dirct'", TextView.class);
    dirctView = dirct;
    dirct.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View v) {
        controller.clickDirct(v);
      }
    });

    View device = ViewFinder.findRequiredView(view, R.id.create_device, "field 'create_device' and method 'clickDevice'");
    controller.create_device = ViewFinder.castView(device, R.id.create_device, "field 'create_device'", TextView.class);
    deviceView = device;
    device.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View v) {
        controller.clickDevice(v);
      }
    });
  }
}
