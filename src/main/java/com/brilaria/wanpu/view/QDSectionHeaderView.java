/*
 * Builds a white section header of fixed height in code, with a black title on the left that takes
 * all free width and a chevron icon on the right in a square cell. The height is 56dp. It sets
 * both sides of the chevron cell and is also the exact height forced in onMeasure, so a parent
 * cannot make the row taller or shorter.
 */
package com.brilaria.wanpu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.wanpu.blueX.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class QDSectionHeaderView extends LinearLayout {
    
    public TextView titleView;
    public AppCompatImageView arrowView;
    
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already set
     * here. They also run before the constructor body, which sizes the arrow with this value.
     */
    public int headerHeight = QMUIDisplayHelper.dp2px(getContext(), 56);
    
    public QDSectionHeaderView(Context context) {
        this(context, null);
    }
    
    public QDSectionHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        
        int padding = QMUIDisplayHelper.dp2px(context, 24);
        
        titleView = new TextView(getContext());
        titleView.setTextSize(20);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(padding, 0, padding, 0);
        
        // A width of 0 with weight 1 gives the title whatever space the arrow leaves.
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        
        arrowView = new AppCompatImageView(context);
        arrowView.setImageDrawable(QMUIResHelper.getAttrDrawable(getContext(), R.attr.qmui_common_list_item_chevron));
        arrowView.setScaleType(ImageView.ScaleType.CENTER);
        addView(arrowView, new LayoutParams(headerHeight, headerHeight));
        
    }
    
    
    public ImageView getArrowView() {
        return arrowView;
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }
    
    
}
