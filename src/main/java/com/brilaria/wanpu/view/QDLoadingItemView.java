package com.brilaria.wanpu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Fixed-height row holding one centered spinner that is 24dp in size.
 */
public class QDLoadingItemView extends FrameLayout {
    
    public QMUILoadingView loadingView;
    
    
    public QDLoadingItemView(@NonNull Context context) {
        this(context, null);
    }
    
    public QDLoadingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The spinner's size is passed in pixels, converted from 24dp; it is drawn light grey.
        loadingView = new QMUILoadingView(context, QMUIDisplayHelper.dp2px(context, 24), Color.LTGRAY);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(loadingView, params);
    }
    
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start() on attach is paired with stop() on detach, tying the spinner's work to the time
        // the row is on screen.
        loadingView.start();
    }
    
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingView.stop();
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always exactly 48dp, whatever the parent asks; the width follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(QMUIDisplayHelper.dp2px(getContext(), 48), MeasureSpec.EXACTLY));
    }
    
}
