// Stand-in for RxTool's RxTextViewVerticalMore (RxTool is not served): only the members this app calls.
package com.tamsiree.rxui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows the given views one after another, switching every three seconds. */
public class RxTextViewVerticalMore extends ViewFlipper {
    public RxTextViewVerticalMore(Context context) {
        this(context, null);
    }

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
