/*
 * Display-only ring gauge: a grey full circle with an arc in the selected colour that sweeps
 * clockwise from twelve o'clock by progress percent, with a dot at each end. setProgress stores
 * the target value, and a timer then steps the drawn value up one unit every 10 ms until it
 * reaches that target, so the arc grows instead of jumping. onSizeChanged sets the centre and
 * radius that onDraw relies on.
 */
package com.brilaria.wanpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.core.Geometry;

public class CirqueDickControlView extends View {

    public int selectColor = 0;
    public float roundWidth;
    public float max;
    /**
     * Target value, clamped by setProgress to the range 0 to max.
     */
    public float progress = 0;
    public Paint paint;
    public int backgroundColor;
    public int centerX;
    public int centerY;
    public int radius;
    /**
     * Value that is actually drawn; the timer in setProgress raises it one unit per tick toward
     * progress.
     */
    public float animatedProgress = 0;

    public CirqueDickControlView(Context context) {
        this(context, null);
    }

    public CirqueDickControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirqueDickControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        backgroundColor = Color.parseColor("#EEEEEE");
        selectColor = Color.parseColor("#EDC393");
        roundWidth = QMUIDisplayHelper.dp2px(getContext(), 20);
        max = 100;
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
        paint.setStyle(Paint.Style.STROKE);
        // The sweep divides by 100, not by max: animatedProgress 25 gives a 90-degree arc from
        // twelve to three o'clock.
        canvas.drawArc(oval, -90, animatedProgress * 360 / 100, false, paint);  //根据进度画圆弧
        //画起点圆点
        paint.setStyle(Paint.Style.FILL);
        PointF point = Geometry.getPointAtAngle(centerX, centerY, radius, 0, -90);
        canvas.drawCircle(point.x, point.y, roundWidth / 2, paint);
        //画进度圆点
        PointF progrrss = Geometry.getPointAtAngle(centerX, centerY, radius, animatedProgress * 360 / 100, -90);
        canvas.drawCircle(progrrss.x, progrrss.y, roundWidth / 2, paint);
        canvas.save();
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
        // Pulls the circle in by half the stroke so the ring fits the shorter side; a 300 by 200
        // view with a 60-pixel stroke gets radius 100 - 30 = 70.
        radius = (int) (Math.min(centerX, centerY) - roundWidth / 2);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public synchronized void setProgress(float progress) {
        // Negative values throw and values above max are cut to max, so the check that follows
        // always passes.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
        }
        // A timer starts only when the drawn value is behind the new target. After a 100 ms delay
        // it adds 1 every 10 ms, so going from 0 to 50 takes about 0.6 s, and then it cancels
        // itself.
        if (animatedProgress < this.progress) {
            final Timer timer = new Timer();
            //逐步推进动画进度，直到追上目标进度
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (animatedProgress < CirqueDickControlView.this.progress) {
                        animatedProgress++;
                        // postInvalidate is used because the TimerTask runs on the timer's own
                        // thread, not the UI thread.
                        postInvalidate();
                    } else {
                        timer.cancel();
                    }
                }
            }, 100, 10);
        }
        postInvalidate();
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        postInvalidate();
    }
}
