/*
 * Builds the second step of a create form as a LinearLayout that inflates view_create_step_2,
 * binds its views through ButterKnife, and lets the user choose among three size views and six
 * option lists. Each select method reuses one shared OptionPicker and stores the picked position
 * as the tag of the clicked TextView. getParams later reads those tags into a map, and setParams
 * writes a map back into texts, tags and selections. isValid clamps the typed count before the map
 * is read, and setActType switches which rows of step2 are shown.
 */
package com.brilaria.wanpu.fragment.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.wanpu.blueX.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import form.FormController;
import form.TimesTextWatcher;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import util.StringUtils;

public class
CreateStep2Controller extends LinearLayout implements FormController {
    /**
     * One picker is shared by all six select methods, and each call overwrites its data, default
     * value and listener before showing it.
     */
    public OptionPicker picker;

    @BindView(R.id.create_img_size1)
    public View create_img_size1;
    @BindView(R.id.create_img_size2)
    public View create_img_size2;
    @BindView(R.id.create_img_size3)
    public View create_img_size3;
    @BindView(R.id.create_qut)
    public TextView create_qut;
    @BindView(R.id.create_retime)
    public TextView create_retime;
    @BindView(R.id.create_camar)
    public TextView create_camar;
    @BindView(R.id.create_interval)
    public TextView create_interval;
    @BindView(R.id.create_times1)
    public EditText create_times1;
    @BindView(R.id.create_times)
    public TextView create_times;
    @BindView(R.id.create_mode)
    public TextView create_mode;
    @BindView(R.id.gopro_swich)
    public Switch gopro_swich;
    @BindView(R.id.step2)
    public LinearLayout step2;

    /**
     * The label lists are built once per instance from string resources. A list's index is the
     * value stored as a tag and sent under the matching getParams key, so reordering entries
     * changes the meaning of saved params.
     */
    public List<String> qualityOptions = Arrays.asList(StringUtils.getString(R.string.高),StringUtils.getString(R.string.中),StringUtils.getString(R.string.低));
    /**
     * Each label is a number followed by the same string resource; for example, index 1 holds "5"
     * plus that suffix.
     */
    public List<String> retimeOptions = Arrays.asList(new StringBuilder().append("3").append(StringUtils.getString(R.string.秒)).toString(),new StringBuilder().append("5").append(StringUtils.getString(R.string.秒)).toString(),new StringBuilder().append("10").append(StringUtils.getString(R.string.秒)).toString());
    public List<String> camarOptions = Arrays.asList(StringUtils.getString(R.string.前),StringUtils.getString(R.string.后));
    public List<String> intervalOptions = Arrays.asList(new StringBuilder().append("1").append(StringUtils.getString(R.string.秒)).toString(),new StringBuilder().append("2").append(StringUtils.getString(R.string.秒)).toString(),new StringBuilder().append("3").append(StringUtils.getString(R.string.秒)).toString());
    public List<String> timesOptions = Arrays.asList(new StringBuilder().append("15").append(StringUtils.getString(R.string.秒)).toString(),new StringBuilder().append("30").append(StringUtils.getString(R.string.秒)).toString(),new StringBuilder().append("60").append(StringUtils.getString(R.string.秒)).toString());
    /**
     * This list has six entries, so mode positions run 0..5.
     */
    public List<String> modeOptions = Arrays.asList(StringUtils.getString(R.string.标准模式),StringUtils.getString(R.string.标准慢动作回旋),StringUtils.getString(R.string.标准回旋),StringUtils.getString(R.string.标准慢动作标准),StringUtils.getString(R.string.标准慢动作),StringUtils.getString(R.string.标准快动作));

    public CreateStep2Controller(Context context) {
        super(context);
        // Because this view is passed as the root, inflate attaches the layout to this
        // LinearLayout and returns this same view, so binding runs against the inflated tree.
        View view = inflate(getContext(), R.layout.view_create_step_2, this);
        // Binding must come before any field use below. It fills the @BindView fields and wires
        // the @OnClick handlers through CreateStep2Controller_ViewBinding.
        ButterKnife.bind(this, view);
        // The cast requires the constructor's context to be an Activity; any other context throws
        // ClassCastException here.
        picker = new OptionPicker((Activity) getContext());
        // The middle size starts selected, so getImgSize returns its tag until a click or
        // setParams selects another.
        create_img_size2.setSelected(true);
        create_times1.addTextChangedListener(new TimesTextWatcher(this));
    }

    @OnClick({R.id.create_img_size1, R.id.create_img_size2, R.id.create_img_size3})
    public void selectSize(View view) {
        // All children of the clicked view's parent are deselected first, so within that parent
        // only the clicked view stays selected. getImgSize returns the first selected of the three
        // size views, checked in order.
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof View) {
                v.setSelected(false);
            }
        }
        view.setSelected(true);
    }

    @OnClick(R.id.create_qut)
    public void selectQut(View view) {
        // Data, default value and listener are reset on every open because the other select
        // methods share this picker.
        picker.setData(qualityOptions);
        picker.setBodyWidth(140);
        // The wheel opens on the entry that matches the text currently shown.
        picker.setDefaultValue(create_qut.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        // Replacing the listener means only create_qut receives this pick. The position is kept as
        // the tag because getParams sends the tag, not the text.
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                create_qut.setText(item.toString());
                create_qut.setTag(position);
            }
        });
        picker.show();
    }

    @OnClick(R.id.create_retime)
    public void selectRetime(View view) {
        picker.setData(retimeOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue(create_retime.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                create_retime.setText(item.toString());
                // Positions 0..2 map to retimeOptions, and getParams sends this tag under
                // countdown.
                create_retime.setTag(position);
            }
        });
        picker.show();
    }

    @OnClick(R.id.create_camar)
    public void selectCamar(View view) {
        picker.setData(camarOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue(create_camar.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                create_camar.setText(item.toString());
                // Position 0 or 1 is kept here and sent as pos.
                create_camar.setTag(position);
            }
        });
        picker.show();
    }

    @OnClick(R.id.create_interval)
    public void selectInterval(View view) {
        picker.setData(intervalOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue(create_interval.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                create_interval.setText(item.toString());
                // This tag is sent under interval.
                create_interval.setTag(position);
            }
        });
        picker.show();
    }

    @OnClick(R.id.create_times)
    public void selectTimes(View view) {
        picker.setData(timesOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue(create_times.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                create_times.setText(item.toString());
                // getParams does not read this tag; it sends the typed create_times1 text under
                // times.
                create_times.setTag(position);
            }
        });
        picker.show();
    }

    @OnClick(R.id.create_mode)
    public void selectMode(View view) {
        picker.setData(modeOptions);
        picker.setBodyWidth(140);
        picker.setDefaultValue(create_mode.getText());
        picker.getWheelLayout().setStyle(R.style.WheelPickSingle);
        picker.getOkView().setText(StringUtils.getString(R.string.确定));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                create_mode.setText(item.toString());
                // Positions 0..5 are kept here and sent as mode.
                create_mode.setTag(position);
            }
        });
        picker.show();
    }

    /**
     * Clamps the typed count into 5..60 by rewriting the field, e.g. 3 (or nothing) becomes 5 and
     * 75 becomes 60; the result is true in every branch.
     */
    @Override
    public boolean isValid() {
        // Empty text counts as 0 and is therefore rewritten to 5. Non-numeric text makes parseInt
        // throw NumberFormatException.
        Integer times = StringUtils.isEmpty(this.create_times1.getText()) ? 0 : Integer.parseInt(StringUtils.asString(this.create_times1.getText()));
        if (times < 5) {
            this.create_times1.setText("5");
            return true;
        }
        if (times <= 60) {
            return true;
        }
        this.create_times1.setText("60");
        return true;
    }

    /**
     * Returns the tag of the first selected size view as a string, checking size1, size2 and size3
     * in that order. If none is selected, the result is empty.
     */
    public String getImgSize() {
        if (this.create_img_size1.isSelected()) {
            return create_img_size1.getTag() + "";
        }

        if (this.create_img_size2.isSelected()) {
            return create_img_size2.getTag() + "";
        }

        if (this.create_img_size3.isSelected()) {
            return create_img_size3.getTag() + "";
        }

        return "";
    }

    @Override
    public Map getParams() {
        // sizes is a String and times is the raw typed text. mass, countdown, pos, interval and
        // mode are whatever tags the views hold, which the pickers and setParams set to positions.
        // gopro is 1 or 0.
        HashMap map = new HashMap();
        map.put("sizes", getImgSize());
        map.put("mass", create_qut.getTag());
        map.put("countdown", create_retime.getTag());
        map.put("pos", create_camar.getTag());
        map.put("interval", create_interval.getTag());
        // The typed text is sent as is, so it is clamped into 5..60 only when isValid has run
        // first.
        map.put("times", StringUtils.asString(create_times1.getText()));
        map.put("mode", create_mode.getTag());
        map.put("gopro", gopro_swich.isChecked() ? 1 : 0);
        return map;
    }
    @Override
    public void setParams( Map<String, Object> value ) {
        // Each value goes through StringUtils.asString and then parseInt, so non-numeric content
        // throws NumberFormatException. All three sizes are cleared first, so a value outside 0..2
        // leaves none selected and getImgSize then returns empty.
        Integer sizes = Integer.parseInt(StringUtils.asString(value.get("sizes")));
        create_img_size1.setSelected(false);
        create_img_size2.setSelected(false);
        create_img_size3.setSelected(false);
        if( sizes == 0 ) {
            create_img_size1.setSelected(true);
        }
        if( sizes == 1 ) {
            create_img_size2.setSelected(true);
        }
        if( sizes == 2 ) {
            create_img_size3.setSelected(true);
        }

        // mass, pos and mode are used directly as list indices, so a value outside the list size
        // throws IndexOutOfBoundsException.
        Integer mass = Integer.parseInt(StringUtils.asString(value.get("mass")));
        create_qut.setTag(mass);
        create_qut.setText(qualityOptions.get(mass));

        Integer countdown = Integer.parseInt(StringUtils.asString(value.get("countdown")));
        // countdown and interval fall back to the first label when out of range, while the tag
        // keeps the raw value. For example, countdown 5 shows retimeOptions.get(0), but getParams
        // returns 5.
        create_retime.setText(retimeOptions.get((countdown<retimeOptions.size())?countdown:0));
        create_retime.setTag(countdown);

        Integer pos = Integer.parseInt(StringUtils.asString(value.get("pos")));
        create_camar.setTag(pos);
        create_camar.setText(camarOptions.get(pos));

        Integer interval = Integer.parseInt(StringUtils.asString(value.get("interval")));
        create_interval.setText(intervalOptions.get((interval<intervalOptions.size())?interval:0));
        create_interval.setTag(interval);

        Integer times = Integer.parseInt(StringUtils.asString(value.get("times")));
        // The value is written back unclamped; isValid applies the 5..60 range.
        create_times1.setText(times+"");

        Integer mode = Integer.parseInt(StringUtils.asString(value.get("mode")));
        create_mode.setTag(mode);
        create_mode.setText(modeOptions.get(mode));

        Integer gopro = Integer.parseInt(StringUtils.asString(value.get("gopro")));
        // Only 1 turns the switch on; any other value leaves it in its current state rather than
        // turning it off.
        if( gopro == 1 ) {
            gopro_swich.setChecked(true);
        }
    }
    // Shows the option rows of step2 that belong to the given activity type
    public void setActType( Integer data ) {
        // Positions 7..14 are children of step2 in layout order, so adding or moving a row in
        // view_create_step_2 changes which rows this toggles. A value of 0 hides 7 and 8 and shows
        // 9..14; any other value does the reverse.
        if( data.intValue() == 0 ) {
            step2.getChildAt(7).setVisibility(View.GONE);
            step2.getChildAt(8).setVisibility(View.GONE);

            step2.getChildAt(9).setVisibility(View.VISIBLE);
            step2.getChildAt(10).setVisibility(View.VISIBLE);
            step2.getChildAt(11).setVisibility(View.VISIBLE);
            step2.getChildAt(12).setVisibility(View.VISIBLE);
            step2.getChildAt(13).setVisibility(View.VISIBLE);
            step2.getChildAt(14).setVisibility(View.VISIBLE);
        } else {
            step2.getChildAt(7).setVisibility(View.VISIBLE);
            step2.getChildAt(8).setVisibility(View.VISIBLE);

            step2.getChildAt(9).setVisibility(View.GONE);
            step2.getChildAt(10).setVisibility(View.GONE);
            step2.getChildAt(11).setVisibility(View.GONE);
            step2.getChildAt(12).setVisibility(View.GONE);
            step2.getChildAt(13).setVisibility(View.GONE);
            step2.getChildAt(14).setVisibility(View.GONE);
        }
    }
}
