/*
 * Turns an image view into a pressable button that shrinks to 95% while touched and springs back
 * on release, then reports a click through its own ClickListener. onTouchEvent drives everything:
 * a down starts the press animation, a move that strays too far hands the gesture back to the
 * parent and plays the release, and an up without such a move plays the release and then calls the
 * listener. The moved flag is shared by those cases, so release and click happen at most once per
 * gesture.
 */
package com.solraro.yunyou.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Describe 缩放动画的点击View
 */
public class CTripHomeScaleView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Both sets are built in initAnimators, which every constructor reaches through the
     * three-argument one, so they exist before any touch event arrives.
     */
    public AnimatorSet pressAnimator;
    public AnimatorSet releaseAnimator;
    public ClickListener clickListener;
    /**
     * Set true once the release has played for the current gesture and reset only on an accepted
     * down, so it stays true through the move and up of a gesture whose down was ignored as rapid.
     */
    public boolean moved;
    public int downX, downY;
    public long lastDownTime;

    public CTripHomeScaleView(Context context) {
        this(context, null);
    }

    public CTripHomeScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTripHomeScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimators();
    }

    public final void initAnimators() {
        // The press pair scales 1.0 to 0.95 and the release pair 0.95 back to 1.0, each linearly
        // over 100 ms; X and Y run together so the view shrinks evenly.
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(this, "scaleX", 1.00f, 0.95f).setDuration(100);
        scaleXDown.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(this, "scaleY", 1.00f, 0.95f).setDuration(100);
        scaleYDown.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(this, "scaleX", 0.95f, 1.00f).setDuration(100);
        scaleXUp.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(this, "scaleY", 0.95f, 1.00f).setDuration(100);
        scaleYUp.setInterpolator(new LinearInterpolator());

        pressAnimator = new AnimatorSet();
        pressAnimator.play(scaleXDown).with(scaleYDown);

        releaseAnimator = new AnimatorSet();
        releaseAnimator.play(scaleXUp).with(scaleYUp);
    }


    public interface ClickListener {
        void onClick(View v);
    }

    /**
     * This overloads View.setOnClickListener rather than replacing it; onTouchEvent never calls
     * the superclass, so only a listener set here is called on a click.
     */
    public void setOnClickListener(ClickListener l) {
        clickListener = l;
    }


    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds a positive value to the nearest pixel, for example
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public boolean isRapidClick() {
        long downTime = System.currentTimeMillis();
        // lastDownTime advances only on an accepted press: with a press accepted at 1000 ms, one
        // at 1300 ms is ignored and leaves it at 1000, and one at 1600 ms is accepted.
        if (downTime - lastDownTime < 500) {
            return true;
        } else {
            lastDownTime = downTime;
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isRapidClick()) {
                    return true;
                }
                // Keeps the parent from intercepting, for example to scroll, until the move check
                // below hands the gesture back.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) event.getX();
                downY = (int) event.getY();
                moved = false;
                // Posting starts the animation from the message queue after this event has been
                // handled, not inside the touch dispatch.
                post(new Runnable() {
                    @Override
                    public void run() {
                        pressAnimator.start();
                    }
                });
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();
                int slopX = moveX - downX;
                int slopY = moveY - downY;

                // With density 2, width 300 and downX 100 moving right, maxXThreshold is 200 and
                // the gesture is dropped once it moves 180 px sideways or more than 20 px
                // vertically.
                int minMoveThreshold = dpToPx(10);
                int maxXThreshold = slopX > 0 ? getWidth() - downX : downX;
                if (Math.abs(slopY) > minMoveThreshold
                        || Math.abs(slopX) >= (maxXThreshold - minMoveThreshold)) {
                    if (moved) {
                        return true;
                    }
                    // Lets the parent take over the gesture; moved then makes the later up skip
                    // both release and click.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    moved = true;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            releaseAnimator.start();
                        }
                    });
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    return true;
                }
                moved = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        releaseAnimator.start();
                    }
                });
                // Posted after the release, so the listener runs once the release animation has
                // started.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (clickListener != null) {
                            clickListener.onClick(CTripHomeScaleView.this);
                        }
                    }
                });
                break;
        }
        return true;
    }
}
