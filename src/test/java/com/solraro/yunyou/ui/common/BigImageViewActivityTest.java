/*
 * Opens BigImageViewActivity with picture URLs from the test server and checks its indicator text
 * and page count. Moving to the last page shows "3/3". A tap on its photo closes the viewer, and
 * the back button closes a second viewer that holds one picture. Pages are looked up among the
 * fragment manager's BigImageFragments by their url.
 */
package com.solraro.yunyou.ui.common;

import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.ui.photo.BigImageFragment;
import com.luck.picture.lib.photoview.PhotoView;
import com.solraro.yunyou.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 13: the big image viewer pages through the pictures, counts "n/total", and closes on a tap or back. */
@RunWith(RobolectricTestRunner.class)
public class BigImageViewActivityTest {
    @Test
    public void pagesCountAndTapOrBackCloses() {
        String base = TestSupport.server().baseUrl() + "files/seed-";
        BigImageViewActivity viewer = open(base + "6.png", base + "7.png", base + "8.png");
        assertEquals("1/3", viewer.getDataBinding().indicator.getText().toString());
        assertEquals(3, viewer.getDataBinding().pager.getAdapter().getItemCount());
        // false jumps to the last page without smooth scrolling; the indicator then reads 3 of 3.
        viewer.getDataBinding().pager.setCurrentItem(2, false);
        // The page fragment is created lazily, and its picture arrives from the server later, so
        // both its presence and its drawable are polled.
        waitUntil(() -> photo(viewer, base + "8.png") != null && photo(viewer, base + "8.png").getDrawable() != null);
        assertEquals("3/3", viewer.getDataBinding().indicator.getText().toString());

        PhotoView photo = photo(viewer, base + "8.png");
        long now = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        // Down and up at the centre, 50 ms apart, make a single tap on the photo view.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the main looper by a second lets any delayed tap handling run before finishing
        // is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());

        BigImageViewActivity again = open(base + "6.png");
        assertEquals("1/1", again.getDataBinding().indicator.getText().toString());
        again.getDataBinding().back.performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * The URLs go in as the "urls" string list extra; the looper is idled once so the first page
     * is set up before returning.
     */
    private static BigImageViewActivity open(String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageViewActivity.class)
                .putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(urls)));
        BigImageViewActivity viewer = Robolectric.buildActivity(BigImageViewActivity.class, intent).setup().get();
        waitUntil(() -> true);
        return viewer;
    }

    /** The photo view of the page showing url, once that page is made. */
    private static PhotoView photo(BigImageViewActivity viewer, String url) {
        // Only pages whose view exists are used, so this returns null until the page for url has
        // been made.
        for (Fragment page : viewer.getSupportFragmentManager().getFragments()) {
            if (page instanceof BigImageFragment && ((BigImageFragment) page).url.equals(url) && page.getView() != null) {
                return ((BigImageFragment) page).getDataBinding().photoView;
            }
        }
        return null;
    }
}
