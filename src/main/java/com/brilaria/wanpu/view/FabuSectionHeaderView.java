/*
 * Section header row that inflates a layout holding day, month and year text views into itself. It
 * always measures to exactly 46 dp tall, whatever height the parent offers.
 */
package com.brilaria.wanpu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wanpu.blueX.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class FabuSectionHeaderView extends LinearLayout {

    public TextView dayView;
    public TextView yearView;
    public TextView monthView;
    /**
     * Field initialisers run after the LinearLayout constructor, so getContext can already be used
     * here.
     */
    public int fixedHeight = QMUIDisplayHelper.dp2px(getContext(), 46);

    public FabuSectionHeaderView(Context context) {
        this(context, null);
    }

    public FabuSectionHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attach set to true, so the returned view is this layout and the lookups
        // search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_fabu_list_header_view_item, this, true);
        dayView = view.findViewById(R.id.header_day);
        monthView = view.findViewById(R.id.header_month);
        yearView = view.findViewById(R.id.header_year);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
    }
}
