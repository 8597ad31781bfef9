/*
 * Drag rules for the ViewDragHelper in QDShadowAdjustLayout: only the child with id
 * layout_for_test can be captured, and both clamps return the proposed position unchanged, so it
 * moves without bounds.
 */
package com.brilaria.wanpu.view;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.wanpu.blueX.R;

public final class DragCallback extends ViewDragHelper.Callback {
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return child.getId() == R.id.layout_for_test;
    }
    
    
    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        
        return left;
    }
    
    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        
        return top;
        
    }
}
