/*
 * Shows a countdown as HH:MM:SS that ticks once a second on the main thread. setTimes stores the
 * remaining milliseconds and starts a chain of self-rescheduling handler messages; each message
 * displays the current value and subtracts one second. The flag field lets a pending tick hide the
 * view instead, and detaching from the window cancels the chain.
 */
package com.solraro.yunyou.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeTextView extends AppCompatTextView {
    public long times;
    /**
     * While false, the next tick hides the view and ends the chain instead of counting.
     */
    public boolean flag = true;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String formatTime(long minus) {
        // Milliseconds are cut to whole seconds and split down, for example 3725000 gives 3725 s,
        // then 1 hour with 125 left, then 2 minutes and 5 seconds, shown as "01:02:05".
        int seconds = (int) (minus / 1000);
        int hour = 0;
        if (3600 <= seconds) {
            hour = seconds / 3600;
            seconds -= 3600 * hour;
        }
        int minute = 0;
        if (60 <= seconds) {
            minute = seconds / 60;
            seconds -= 60 * minute;
        }
        // A negative input leaves hour and minute at 0 and is clamped here, so it shows
        // "00:00:00".
        if (seconds < 0) {
            seconds = 0;
        }

        StringBuilder stringBuilder=new StringBuilder();
        if (hour < 10)
            stringBuilder.append("0");
        stringBuilder.append(hour);
        stringBuilder.append(":");
        if (minute < 10)
            stringBuilder.append("0");
        stringBuilder.append(minute);
        stringBuilder.append(":");
        if (seconds < 10)
            stringBuilder.append("0");
        stringBuilder.append(seconds);

        return stringBuilder.toString();
    }

    @SuppressLint("NewApi")
    public Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (flag) {
                    // Starting from 3000 the view shows 00:00:03, 00:00:02, 00:00:01 and 00:00:00,
                    // after which times is -1000 and the chain stops without hiding the view.
                    if (times >= 0) {
                        TimeTextView.this.setText("" + formatTime(times));
                        times -= 1000;
                        tickHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    TimeTextView.this.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     *
     * @param times 毫秒
     */
    public void setTimes(long times) {
        this.times = times;
        if (times > 0) {
            // Dropping any pending tick first keeps a restart from running two chains that would
            // count down twice per second.
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessage(0);
        } else {
            TimeTextView.this.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending tick so the chain stops updating a view that is no longer shown.
        tickHandler.removeMessages(0);
    }
}
