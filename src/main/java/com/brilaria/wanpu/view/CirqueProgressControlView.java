/*
 * Ring slider that maps the touch angle to a whole-number progress from 0 up to just under max. It
 * reports the value to a ProgressChangeListener as it changes, and again when the touch ends.
 * onSizeChanged works out the ring radius and a wider touch band from the thumb size; a drag must
 * begin inside that band but may then move anywhere. onDraw paints a fixed gradient arc that ends
 * in a thumb at 315 degrees. CirqueColorControlView rotates the whole view by the touch angle plus
 * 45 degrees, which brings that end round to the touched direction.
 */
package com.brilaria.wanpu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.core.Geometry;

public class CirqueProgressControlView extends View {

    public Paint paint;
    public int backgroundColor;
    public float roundWidth;
    public int max;
    public int selectColor = 0;
    public int progress;
    public float thumbRadius;
    public int centerX;
    public int centerY;
    public int radius;
    /**
     * The band for starting a drag runs from half the ring radius out to one thumb diameter beyond
     * the ring.
     */
    public int outerRadius;
    public int innerRadius;
    public ProgressChangeListener changeListener;
    /**
     * Set by a DOWN inside the band; while it is set, MOVE updates progress wherever the finger
     * is.
     */
    public boolean dragging = false;

    public CirqueProgressControlView(Context context) {
        this(context, null);
    }

    public CirqueProgressControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirqueProgressControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        backgroundColor = Color.parseColor("#DEE1F0");
        roundWidth = QMUIDisplayHelper.dp2px(getContext(), 5);
        max = 100;
        thumbRadius = QMUIDisplayHelper.dp2px(getContext(), 7);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Recomputes the centre from width and height instead of using centerX and
                // centerY; the two agree after onSizeChanged.
                double distance = Math.hypot(eventX - getWidth() / 2, eventY - getHeight() / 2);
                boolean isInsideRing = distance >= innerRadius && distance <= outerRadius;
                if (isInsideRing) {
                    dragging = true;
                    updateProgress(eventX, eventY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    updateProgress(eventX, eventY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                // onTouchEnd fires on every UP or CANCEL, including touches that never started a drag.
                if(changeListener!=null){
                    changeListener.onTouchEnd();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public final void updateProgress(int eventX, int eventY) {
        eventX -= getWidth() / 2;
        eventY -= getHeight() / 2;
        double radian = Math.atan2(eventY, eventX);
        // Angle in units of PI, in the range [0, 2): a touch below the centre gives 0.5, left
        // gives 1, above gives 1.5.
        double angle = (radian / Math.PI + 2.0) % 2.0 % 2.0;
        // With max 100 that gives 25 below, 50 left and 75 above; because the angle stays under 2,
        // progress stays under max.
        progress = (int) (angle * max / 2);
        if (changeListener != null) {
            changeListener.onProgressChanged();
        }
        invalidate();
    }

    public int getCricleColor() {
        return backgroundColor;
    }

    /**
     * No redraw is requested here; the new colour shows on the next invalidate.
     */
    public void setCricleColor(int cricleColor) {
        this.backgroundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return selectColor;
    }

    public void setCricleProgressColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Only negative values throw; a max of 0 makes every later progress 0.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Clamped to max with no animation; postInvalidate lets this be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * Like the colour setters, this takes effect only on the next redraw.
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setShader(null);
        paint.setColor(backgroundColor);//内圆
        paint.setStyle(Paint.Style.STROKE);//空心
        paint.setStrokeWidth(roundWidth);//圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centerX, centerY, radius, paint); //画出中圆
        paint.setStrokeWidth(roundWidth);
        paint.setColor(selectColor);
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Gradient positions run clockwise from three o'clock: the arc is transparent for the
        // first half of the turn, then fades in to full selectColor by 0.7 and stays solid to its
        // end at 315 degrees.
        SweepGradient gradient = new SweepGradient(centerX, centerY, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, selectColor}, new float[]{0.0f, 0.5f, 0.7f});
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, 0, 315, false, paint);  //画渐变圆弧
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        // The thumb marks the arc's end; with the view rotated by touch angle + 45, the end at 315
        // + 45 = 360 degrees lines up with the touched direction.
        PointF point = Geometry.getPointAtAngle(centerX, centerY, radius, 315, 0);
        canvas.drawCircle(point.x, point.y, thumbRadius, paint);
        canvas.save();
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
        // Insets the ring by one thumb radius so the thumb stays inside the view; a 200 by 200
        // view with a 21-pixel thumb gives radius 79, inner 39 and outer 121.
        radius = (int) (Math.min(centerX, centerY) - thumbRadius);
        innerRadius = radius / 2;
        outerRadius = (int) (radius + thumbRadius * 2);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setChangeListener(ProgressChangeListener listener) {
        changeListener = listener;
    }

    public interface ProgressChangeListener {
        void onProgressChanged();

        void onTouchEnd();
    }
}
