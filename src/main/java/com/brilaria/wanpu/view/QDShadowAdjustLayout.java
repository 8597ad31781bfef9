/*
 * Frame layout that lets the user drag its layout_for_test child around, handing touch events to a
 * ViewDragHelper driven by DragCallback.
 */
package com.brilaria.wanpu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.customview.widget.ViewDragHelper;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class QDShadowAdjustLayout extends QMUIFrameLayout {
    
    public ViewDragHelper dragHelper;
    
    
    public QDShadowAdjustLayout(Context context) {
        this(context, null);
    }
    
    public QDShadowAdjustLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }
    
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }
    
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true claims the gesture from ACTION_DOWN onward, so the later move events
        // reach the drag helper.
        return true;
    }
}
