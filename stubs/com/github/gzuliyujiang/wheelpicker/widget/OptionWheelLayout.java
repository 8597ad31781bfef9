// Stand-in for AndroidPicker's OptionWheelLayout (AndroidPicker is not served): only the members this app calls, on a NumberPicker.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.Collections;
import java.util.List;

/** A wheel showing a list of options by their text. */
public class OptionWheelLayout extends LinearLayout {
    private final NumberPicker wheelView;
    private List<?> data = Collections.emptyList();
    private OnOptionSelectedListener onOptionSelectedListener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheelView = new NumberPicker(context);
        wheelView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheelView.setOnValueChangedListener((picker, oldPosition, position) -> {
            if (onOptionSelectedListener != null && !data.isEmpty()) {
                onOptionSelectedListener.onOptionSelected(position, data.get(position));
            }
        });
        addView(wheelView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setData(data);
    }

    /** Shows these options, the first selected. */
    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
        String[] texts = new String[Math.max(1, this.data.size())];
        texts[0] = "";
        for (int i = 0; i < this.data.size(); i++) {
            texts[i] = String.valueOf(this.data.get(i));
        }
        wheelView.setDisplayedValues(null);
        wheelView.setMinValue(0);
        wheelView.setMaxValue(texts.length - 1);
        wheelView.setDisplayedValues(texts);
        wheelView.setWrapSelectorWheel(false);
        wheelView.setValue(0);
    }

    public void setDefaultPosition(int position) {
        wheelView.setValue(position);
    }

    /** Selects the first option whose text equals value's; leaves the selection when none does. */
    public void setDefaultValue(Object value) {
        String text = String.valueOf(value);
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(String.valueOf(data.get(i)))) {
                wheelView.setValue(i);
                return;
            }
        }
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    /** Takes the text size and colour (android:textSize, android:textColor) of the style. */
    public void setStyle(int style) {
        // Below Android Q this stub ignores the style, since NumberPicker only has text size and
        // colour setters from Q on. AndroidPicker's own wheel view draws its text itself and takes
        // the styled text size and colour on every Android version.
        TypedArray a = getContext().obtainStyledAttributes(style,
                new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (a.hasValue(0)) {
                wheelView.setTextSize(a.getDimension(0, 0f));
            }
            if (a.hasValue(1)) {
                wheelView.setTextColor(a.getColor(1, 0));
            }
        }
        a.recycle();
    }

    public int getCurrentPosition() {
        return wheelView.getValue();
    }

    /** The selected option, or null without options. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(wheelView.getValue());
    }
}
