/*
 * Colour-wheel control: the background drawable is rendered once into a bitmap, and a touch on the
 * ring picks the pixel colour under the finger. Each pick pushes that colour and a rotation onto
 * the progress ring held by the listener's controller. If a device is connected, it then sends the
 * colour as a seven-byte command. A touch must start inside the ring for later moves to count, and
 * lifting the finger ends tracking.
 */
package com.brilaria.wanpu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.brilaria.wanpu.fragment.home.HomeRemoteController;
import com.tamsiree.rxkit.view.RxToast;
import com.wanpu.blueX.R;

import device.DeviceInfo;

import java.util.List;

import util.StringUtils;

public class CirqueColorControlView extends RelativeLayout {
    /**
     * Used only for colour sampling; it stays null when the view is built through the
     * three-argument constructor alone, so updateColor needs one of the other two constructors.
     */
    public Bitmap colorBitmap = null;
    public ColorSelectListener selectListener;
    /**
     * Set by a DOWN inside the ring and cleared on UP; MOVE events update the colour only while it
     * is set.
     */
    public boolean tracking = false;

    public CirqueColorControlView(Context context) {
        this(context, null);
    }

    public CirqueColorControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Drawable drawable = getBackground();
        // Needs a background drawable with positive intrinsic width and height, since createBitmap
        // rejects zero sizes.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        //注意这里的Bitmap.Config参数，Config.ARGB_8888很消耗内存
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        //把背景绘制到位图上，用于取色
        drawable.draw(canvas);
        colorBitmap = bitmap;
    }

    public CirqueColorControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isInsideRing(eventX, eventY)) {
                    tracking = true;
                    updateColor(eventX, eventY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isInsideRing(eventX, eventY) && tracking) {
                    updateColor(eventX, eventY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                tracking = false;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    //计算角度与颜色
    public final void updateColor(int eventX, int eventY) {
        //以 View 中心为坐标原点
        int offsetX = eventX - getWidth() / 2;
        int offsetY = eventY - getHeight() / 2;
        //这里使用的是弧度，[-PI，PI]
        double radian = Math.atan2(offsetY, offsetX);
        //将弧度换算到 [0,2) 区间，乘以 180 即为角度
        double angle = (radian / Math.PI + 2.0) % 2.0 % 2.0;
        if (selectListener != null) {
            getClass().toString();
            colorBitmap.getColor(eventX, eventY).toArgb();
            int color = colorBitmap.getColor(eventX, eventY).toArgb();
            // selectListener must be a HomeRemoteController.ColorChangeListener, or this cast
            // throws ClassCastException.
            HomeRemoteController.ColorChangeListener listener = (HomeRemoteController.ColorChangeListener) selectListener;
            CirqueProgressControlView remoteColorSelectColor = listener.controller.remoteColorSelectColor;
            remoteColorSelectColor.selectColor = color;
            // Rotation is the angle in degrees plus 45, so a touch to the left (angle 1) turns the
            // ring to 225 degrees.
            remoteColorSelectColor.setRotation((float) angle * 180.0F + 45.0F);
            remoteColorSelectColor.postInvalidate();
            // The ring is updated even with no connection; only the send is replaced by a warning
            // toast.
            if (!DeviceInfo.isConnected()) {
                RxToast.warningNotIcon(StringUtils.getString(R.string.请连接蓝牙));
            } else {
                byte red = (byte) ((0xff0000 & color) >> 16);
                byte green = (byte) ((0xff00 & color) >> 8);
                byte blue = (byte) (color & 0xff);
                //最后一个字节为所有字节之和的校验位
                byte[] command = {83, -127, 16, red, green, blue, (byte) (red - 28 + green + blue & 0xff)};
                DeviceInfo.send(getContext(), command);
            }
        }
        invalidate();
    }

    //判断是否在圆环区域内
    public final boolean isInsideRing(int eventX, int eventY) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        double distance = Math.hypot(eventX - centerX, eventY - centerY);
        // Uses integer division on the width, so a 400-pixel-wide view accepts distances from 50
        // to 200 pixels from the centre.
        return distance >= getWidth() / 8 && distance <= getWidth() / 2;
    }

    public void setSelectChangeListener(ColorSelectListener listener) {
        selectListener = listener;
    }

    public interface ColorSelectListener {
        void onSelectChange(List<Point> otherLightsLocation, Point centerLocation, int selectColor, int index);
    }
}
