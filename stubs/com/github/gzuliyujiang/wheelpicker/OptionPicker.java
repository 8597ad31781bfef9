// Stand-in for AndroidPicker's OptionPicker (AndroidPicker is not served): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

/** A dialog with one wheel of options; OK reports the chosen position and option. */
public class OptionPicker extends ModalDialog {
    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity, new OptionWheelLayout(activity));
        wheelLayout = (OptionWheelLayout) getBodyView();
    }

    public void setData(List<?> data) {
        wheelLayout.setData(data);
    }

    /** Selects the option whose text equals value's. */
    public void setDefaultValue(Object value) {
        wheelLayout.setDefaultValue(value);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public final OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        Object item = wheelLayout.getCurrentItem();
        if (onOptionPickedListener != null && item != null) {
            onOptionPickedListener.onOptionPicked(wheelLayout.getCurrentPosition(), item);
        }
    }
}
