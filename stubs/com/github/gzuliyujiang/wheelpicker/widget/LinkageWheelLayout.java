// Stand-in for AndroidPicker's LinkageWheelLayout (AndroidPicker is not served): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;

/** Three option wheels side by side; turning one refills the wheels after it. */
public class LinkageWheelLayout extends LinearLayout {
    private final OptionWheelLayout firstWheel;
    private final OptionWheelLayout secondWheel;
    private final OptionWheelLayout thirdWheel;
    private LinkageProvider provider;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstWheel = addWheel(context);
        secondWheel = addWheel(context);
        thirdWheel = addWheel(context);
        firstWheel.setOnOptionSelectedListener((position, item) -> {
            fillSecond();
            notifySelected();
        });
        secondWheel.setOnOptionSelectedListener((position, item) -> {
            fillThird();
            notifySelected();
        });
        thirdWheel.setOnOptionSelectedListener((position, item) -> notifySelected());
    }

    private OptionWheelLayout addWheel(Context context) {
        OptionWheelLayout wheel = new OptionWheelLayout(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheel.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheel.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        firstWheel.setData(provider.provideFirstData());
        fillSecond();
    }

    /** Selects each level by its text, after the data is set. */
    public void setDefaultValue(Object first, Object second, Object third) {
        if (provider == null) {
            return;
        }
        // This stub selects each level by comparing each option's text with the value given.
        // AndroidPicker's LinkageWheelLayout instead asks the provider's findFirstIndex,
        // findSecondIndex and findThirdIndex for the positions to select.
        firstWheel.setDefaultValue(first);
        fillSecond();
        secondWheel.setDefaultValue(second);
        fillThird();
        thirdWheel.setDefaultValue(third);
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener onLinkageSelectedListener) {
        this.onLinkageSelectedListener = onLinkageSelectedListener;
    }

    public Object getFirstItem() {
        return firstWheel.getCurrentItem();
    }

    public Object getSecondItem() {
        return secondWheel.getCurrentItem();
    }

    /** null while the third wheel is hidden. */
    public Object getThirdItem() {
        return thirdWheel.getVisibility() == VISIBLE ? thirdWheel.getCurrentItem() : null;
    }

    private void fillSecond() {
        secondWheel.setData(provider.linkageSecondData(firstWheel.getCurrentPosition()));
        fillThird();
    }

    private void fillThird() {
        thirdWheel.setData(provider.linkageThirdData(firstWheel.getCurrentPosition(),
                secondWheel.getCurrentPosition()));
    }

    private void notifySelected() {
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(getFirstItem(), getSecondItem(), getThirdItem());
        }
    }
}
