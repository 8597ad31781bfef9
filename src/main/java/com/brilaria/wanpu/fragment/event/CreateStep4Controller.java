/*
 * Builds the fourth step of the event creation form as a LinearLayout page with a speed choice, a
 * direction choice and a device row. Speed and direction are chosen through one shared
 * OptionPicker and stored as list positions in the tags of create_speed and create_dirct, which
 * getParams sends and setParams restores. The device row opens the device list in select mode, and
 * setParams fills the device label from DeviceInfo.deviceName. isValid accepts every state.
 */
package com.brilaria.wanpu.fragment.event;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.brilaria.wanpu.fragment.my.MyDevicesFragment;
import com.wanpu.blueX.R;

import device.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import form.FormController;
import util.StringUtils;

public class CreateStep4Controller extends LinearLayout implements FormController {

    public EventCreateFragment parentFragment;
    @BindView(R.id.create_dirct)
    public TextView create_dirct;
    @BindView(R.id.create_speed)
    public TextView create_speed;
    @BindView(R.id.create_device)
    public TextView create_device;

    /**
     * Casts getContext() to Activity during construction, so this view must be built with an
     * Activity context.
     */
    public OptionPicker speedPicker = new OptionPicker((Activity) getContext());
    /**
     * Starts as three labels, but clickSpeed replaces it with L1 to L10 each time before the
     * picker shows it.
     */
    public List<String> speedOptions = Arrays.asList(
            StringUtils.getString(R.string.挡) + "1",
            StringUtils.getString(R.string.挡) + "2",
            StringUtils.getString(R.string.挡) + "3");

    /**
     * Two labels, so a stored direction is 0 or 1.
     */
    public List<String> directionOptions = Arrays.asList(
            StringUtils.getString(R.string.顺时针),
            StringUtils.getString(R.string.逆时针));

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.clickDevice)
    public void clickDevice(View view) {
        // Opens the device list with select mode set before it starts.
        MyDevicesFragment fragment = new MyDevicesFragment();
        fragment.setSelect(true);
        parentFragment.startFragment(fragment);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.create_speed)
    public void clickSpeed(View view) {
        // A new ArrayList is needed because the initial list from Arrays.asList is fixed-size and
        // add would throw UnsupportedOperationException; rebuilding on each click keeps it at
        // exactly ten entries.
        speedOptions = new ArrayList <>();
        for (int i = 0; i < 10; i++) {
            speedOptions.add("L" + (i + 1));
        }
        speedPicker.setData(speedOptions);//文字
        speedPicker.setBodyWidth(140);//条目高度
        speedPicker.setDefaultValue(create_speed.getText());//默认值
        speedPicker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        speedPicker.getOkView().setText(StringUtils.getString(R.string.确定));//确定按钮文字
        // The position becomes the tag: picking L4 stores 3, and setParams turns 3 back into "L" +
        // 4.
        speedPicker.setOnOptionPickedListener((position, item) -> {
            create_speed.setText(item.toString());
            create_speed.setTag(position);
        });
        speedPicker.show();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.create_dirct)
    public void clickDirct(View view) {
        // Data and listener are reset because clickSpeed uses the same picker; otherwise the wheel
        // would show speeds or write into create_speed.
        speedPicker.setData(directionOptions);//文字
        speedPicker.setBodyWidth(140);//条目高度
        speedPicker.setDefaultValue(create_dirct.getText());//默认值
        speedPicker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        speedPicker.getOkView().setText(StringUtils.getString(R.string.确定));//确定按钮文字
        speedPicker.setOnOptionPickedListener((position, item) -> {
            create_dirct.setText(item.toString());
            create_dirct.setTag(position);
        });
        speedPicker.show();
    }

    public CreateStep4Controller(Context context, EventCreateFragment parentFragment) {
        super(context);
        this.parentFragment = parentFragment;
        ButterKnife.bind(this, inflate(context, R.layout.view_create_step_4, this));
    }

    @Override
    public boolean isValid() {
        // No value on this page is required, so the step always passes.
        return true;
    }

    @Override
    public Map getParams() {
        Map map = new HashMap <>();
        // Both tags stay null until a pick or setParams sets them, and null is then put in the
        // map.
        map.put("speed", create_speed.getTag());
        map.put("direction", create_dirct.getTag());
        return map;
    }

    @Override
    public void setParams(Map<String, Object> map) {
        // speed is the index of L1 to L10, as the speed picker stores it.
        int speed = Integer.parseInt(StringUtils.asString(map.get("speed")));
        create_speed.setTag(speed);
        // Rebuilds the label from the index the same way clickSpeed builds it, so index 0 shows
        // L1.
        create_speed.setText("L" + (speed + 1));

        // Parsed from its string form, so a missing or non-numeric value throws; anything but 0 or
        // 1 fails the list lookup.
        int direction = Integer.parseInt(StringUtils.asString(map.get("direction")));
        create_dirct.setTag(direction);
        create_dirct.setText(directionOptions.get(direction));

        // The device label comes from DeviceInfo.deviceName rather than from the map, trimmed, and
        // empty when the name is null.
        String name = DeviceInfo.deviceName;
        create_device.setText(name != null ? name.trim() : "");
    }
}
