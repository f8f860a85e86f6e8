/*
 * Tests three custom views, moving Robolectric's main-looper clock with idle() and sending
 * synthetic touches with touch(). TimeTextView must show a millisecond count as
 * hours:minutes:seconds, count down, and hide at zero. CTripHomeScaleView must scale to 0.95 while
 * pressed and click only on a press that is not too soon after the last one and is released inside
 * the view. RecordView must report a tap, a long press and one finish, and must stop ticking on
 * cancel. Some press timing uses the wall clock, so the test also sleeps real time.
 */
package com.solraro.yunyou.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Job 21: the countdown text, the scale-on-press image and the record button. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    @Test
    public void timeTextViewCountsDownAndFormats() {
        TimeTextView time = new TimeTextView(activity);
        // The value is in milliseconds: 2000 shows 00:00:02.
        time.setTimes(2000);
        // idle(0) runs work that is already due, so the first label is set without moving the
        // clock.
        idle(0);
        assertEquals("00:00:02", time.getText().toString());
        idle(1000);
        assertEquals("00:00:01", time.getText().toString());
        idle(1000);
        assertEquals("00:00:00", time.getText().toString());
        // A time of zero hides the view.
        time.setTimes(0);
        assertEquals(View.GONE, time.getVisibility());

        // 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving 01:02:05.
        assertEquals("01:02:05", time.formatTime(3_725_000));
        // 360,059,999 ms keeps 360,059 whole seconds (the 999 ms drop), which is 100 h, 0 min and
        // 59 s. The hours field widens past two digits rather than wrapping.
        assertEquals("100:00:59", time.formatTime(360_059_999L));
    }

    @Test
    public void scaleViewShrinksWhilePressedAndClicksOnlyOnACalmPress() {
        CTripHomeScaleView scale = new CTripHomeScaleView(activity);
        CTripHomeScaleView slid = new CTripHomeScaleView(activity);
        activity.setContentView(root);
        root.addView(scale, 300, 300);
        root.addView(slid, 300, 300);
        // A one-element array lets the lambdas count clicks, since a captured local int cannot be
        // changed.
        int[] clicks = {0};
        // The lambda fits both this view's ClickListener and View.OnClickListener, so the cast
        // picks the view's own overload.
        scale.setOnClickListener((CTripHomeScaleView.ClickListener) v -> clicks[0]++);
        slid.setOnClickListener((CTripHomeScaleView.ClickListener) v -> clicks[0]++);
        touch(scale, MotionEvent.ACTION_DOWN, 100);
        idle(150);
        // The scale is read after 150 ms of looper time, so the press has had that long to take
        // effect.
        assertEquals(0.95f, scale.getScaleX(), 0.001f);
        touch(scale, MotionEvent.ACTION_UP, 100);
        touch(scale, MotionEvent.ACTION_DOWN, 100); // within 500 ms (wall clock) of the last press: ignored
        touch(scale, MotionEvent.ACTION_UP, 100);
        idle(150);
        assertEquals(1f, scale.getScaleX(), 0.001f);
        // Two presses gave one click, because the second was ignored.
        assertEquals(1, clicks[0]);

        touch(slid, MotionEvent.ACTION_DOWN, 100); // a first press on its own view, so never a rapid one
        idle(150);
        assertEquals(0.95f, slid.getScaleX(), 0.001f);
        touch(slid, MotionEvent.ACTION_MOVE, -95); // slides out past the top edge: no click
        touch(slid, MotionEvent.ACTION_UP, -95);
        idle(150);
        assertEquals(1f, slid.getScaleX(), 0.001f);
        // The slid view adds no click, so the count stays at one.
        assertEquals(1, clicks[0]);
    }

    @Test
    public void recordViewTapsOrFinishesAfterMaxTicksOf100ms() throws InterruptedException {
        RecordView record = new RecordView(activity);
        activity.setContentView(root);
        root.addView(record, 200, 200);
        StringBuilder events = new StringBuilder();
        record.setOnRecordListener(new RecordView.RecordListener() {
            @Override public void onTap() { events.append("tap "); }
            @Override public void onFinish() { events.append("finish "); }
            @Override public void onLongPressStart() { events.append("long "); }
        });
        // With the max set to 1, a held press ends after ten 100 ms ticks, as the hold below
        // shows.
        record.setMaxDuration(1);
        touch(record, MotionEvent.ACTION_DOWN, 50);
        touch(record, MotionEvent.ACTION_UP, 50);
        // A quick down and up reports only "tap".
        idle(100);
        assertEquals("tap ", events.toString());

        touch(record, MotionEvent.ACTION_DOWN, 50); // a long press released early finishes on release
        // 600 ms of looper time is enough to report "long" while the press is held.
        idle(600);
        heldOnTheWallClock(); // the release measures the press by the wall clock
        touch(record, MotionEvent.ACTION_UP, 50);
        idle(100);
        assertEquals("tap long finish ", events.toString());

        touch(record, MotionEvent.ACTION_DOWN, 50); // held: ten ticks of 100 ms, then it finishes, once
        // At 950 ms, before ten ticks have passed, only "long" has been reported for this press.
        idle(950);
        assertEquals("tap long finish long ", events.toString());
        idle(100);
        heldOnTheWallClock();
        touch(record, MotionEvent.ACTION_UP, 50);
        // A single "finish" shows that the end of the ticks and the release do not both report.
        assertEquals("tap long finish long finish ", events.toString());

        touch(record, MotionEvent.ACTION_DOWN, 50); // a parent takes the gesture: the cancel stops the ticking
        touch(record, MotionEvent.ACTION_CANCEL, 50);
        // After the cancel, 1200 ms (more than a full hold) adds no event.
        idle(1200);
        assertEquals("tap long finish long finish ", events.toString());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. x = 50 lies inside every view tested (300 and 200
        // wide).
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /**
     * Sleeps real time past the long-press timeout, because looper idling does not move the wall
     * clock the views read.
     */
    private static void heldOnTheWallClock() throws InterruptedException {
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 100);
    }

    /**
     * Moves the main looper's clock forward and runs every task due by then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
