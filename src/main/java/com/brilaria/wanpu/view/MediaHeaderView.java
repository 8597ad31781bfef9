/*
 * Header bar built in code: a title followed by a 40 dp edit icon, centred vertically on the main
 * background colour with a 5 dp left pad. It is forced to the icon's height whatever the parent
 * offers.
 */
package com.brilaria.wanpu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.wanpu.blueX.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MediaHeaderView extends LinearLayout {

    public TextView titleView;
    public AppCompatImageView editView;
    /**
     * Initialised before the constructor body runs, so it is ready for the icon's layout params
     * and for onMeasure.
     */
    public int iconSize = QMUIDisplayHelper.dp2px(getContext(), 40);

    public MediaHeaderView(Context context) {
        this(context, null);
    }

    public MediaHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.app_color_main_bg));
        setPadding(QMUIDisplayHelper.dp2px(getContext(), 5), 0, 0, 0);
        titleView = new TextView(getContext());
        // setTextSize with no unit argument uses scaled pixels, which follow the user's font-size
        // setting.
        titleView.setTextSize(17);
        titleView.setTextColor(getResources().getColor(R.color.app_title_color));
        addView(titleView, new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));

        // The icon is centred without scaling in its square, so a drawable of another size is
        // cropped or surrounded by space rather than stretched.
        editView = new AppCompatImageView(context);
        editView.setImageDrawable(getResources().getDrawable(R.mipmap.media_edit_item));
        editView.setScaleType(ImageView.ScaleType.CENTER);
        addView(editView, new LayoutParams(
                iconSize, iconSize
        ));
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY));
    }

    public ImageView getEditView() {
        return editView;
    }
}
