/*
 * Draws a round record button: a small filled dot at rest, and while held a full-size disc with a
 * progress arc that fills clockwise from the top in 100 ms ticks. A touch listener starts a
 * main-thread handler on down; the handler counts ticks, redraws and reports onFinish once the
 * count passes maxTicks. Releasing after the long-press timeout also reports onFinish unless the
 * timer already did, then resets the progress. The touch listener returns false, so the view's own
 * click and long-click handling still run and report onTap or onLongPressStart to the
 * RecordListener.
 */
package com.solraro.yunyou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewConfiguration;

import f.p.a.util.DimenUtils;
import com.solraro.yunyou.R;

public class RecordView extends View implements OnLongClickListener, OnClickListener {

    public final Paint fillPaint;

    public final Paint progressPaint;
    public final int idleColor;
    public final int progressColor;
    public final int minRadius;
    public final int maxDuration;

    public long pressTime;
    public boolean holding;
    /**
     * Number of 100 ms ticks allowed before the timer ends recording, derived from a duration in
     * seconds by setMaxDuration.
     */
    public int maxTicks;
    public int elapsedTicks;
    public final int strokeWidth;
    public RecordListener recordListener;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes are read by position in the styleable array, each with a default when absent,
        // and the array is recycled once all values are taken.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordView, defStyleAttr,
                defStyleRes);
        minRadius = a.getDimensionPixelOffset(4, 0);
        strokeWidth = a.getDimensionPixelOffset(3, DimenUtils.dpToPx(3));
        progressColor = a.getColor(2, Color.RED);
        idleColor = a.getColor(1, Color.WHITE);
        maxDuration = a.getInteger(0, 10);
        // Converts the duration in seconds into ticks; a default of 10 seconds gives maxTicks 100.
        setMaxDuration(maxDuration);

        a.recycle();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(idleColor);
        fillPaint.setStyle(Paint.Style.FILL);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        //记时用的更新动画
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The first message is sent straight from the down event, so elapsedTicks is 1
                // right after pressing; with maxTicks 100 the chain runs until the count reaches
                // 101, about 10 s in, then reports onFinish once and stops rescheduling.
                elapsedTicks++;
                postInvalidate();
                if (elapsedTicks <= maxTicks) {
                    sendEmptyMessageDelayed(0, 100);
                } else {
                    finishRecording();
                }
            }
        };
        //事件2：按下time和松手time的对比
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    holding = true;
                    pressTime = System.currentTimeMillis();
                    handler.sendEmptyMessage(0);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    //按下的时间超过了长按会自动结束
                    if (System.currentTimeMillis() - pressTime > ViewConfiguration.getLongPressTimeout() && elapsedTicks <= maxTicks) {
                        finishRecording();
                    }
                    // Clearing every pending message stops the tick chain, and zeroing the state
                    // makes onDraw fall back to the idle dot.
                    handler.removeCallbacksAndMessages(null);
                    holding = false;
                    pressTime = 0;
                    elapsedTicks = 0;
                    postInvalidate();
                }

                // Returning false leaves the event unconsumed, so the view's built-in click and
                // long-click detection still see it.
                return false;
            }
        });
        //事件3 ：短按
        setOnClickListener(this);
        //事件1：长按
        setOnLongClickListener(this);
    }

    public final void finishRecording() {
        if (null != recordListener) {
            recordListener.onFinish();
        }
    }

    @Override
    public void onClick(View v) {
        if (null != recordListener) {
            recordListener.onTap();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = getWidth();
        final int h = getHeight();
        if (holding) {
            canvas.drawCircle(w / 2, h / 2, w / 2, fillPaint);
            // The sweep is the share of ticks used, so 50 of 100 ticks draws 180 degrees from the
            // top.
            float sweepAngle = elapsedTicks * 1f / maxTicks * 360;
            // Insetting the arc bounds by half the stroke width keeps the whole stroke inside the
            // view, and -90 starts it at twelve o'clock.
            canvas.drawArc(this.strokeWidth / 2, this.strokeWidth / 2, w - this.strokeWidth / 2, h - this.strokeWidth / 2, -90,
                    sweepAngle, false, progressPaint);
        } else {
            canvas.drawCircle(w / 2, h / 2, minRadius, fillPaint);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (null != recordListener) {
            recordListener.onLongPressStart();
        }
        // Returning true marks the long press as handled, so the view does not also deliver a
        // click for this release.
        return true;
    }

    public void setMaxDuration(int duration) {
        // Seconds times 1000 divided by the 100 ms tick length, for example 15 seconds gives 150
        // ticks.
        maxTicks = duration * 1000 / 100;
    }

    public void setOnRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }


    /**
     * 录制按钮的事件回调
     */
    public interface RecordListener {
        /**
         * 轻打一下
         */
        void onTap();

        /**
         * 长按，然后松开
         */
        void onFinish();

        /**
         * 长按开始
         */
        void onLongPressStart();
    }
}
