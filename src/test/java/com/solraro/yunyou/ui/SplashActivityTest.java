/*
 * Covers SplashActivity's launch with the privacy popup. Agreeing stores the choice and opens
 * MainActivity, and a later launch skips the popup. A pause and resume still opens MainActivity
 * just once. The two links in the popup text open WebViewActivity pages, and disagreeing closes
 * the popup and the screen. setUp resets the stored privacy choice and grants storage permissions,
 * so each test starts at the popup.
 */
package com.solraro.yunyou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.utils.SpHelper;
import com.solraro.base.common.WebViewActivity;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 1: MyApplication and the launch screen, whose switch request fails (its fixed host can't be reached). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Robolectric gives each test a new Application, which this field takes when the test instance
     * is made.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.server();
        // SpHelper keeps the first test's preferences for the whole JVM.
        SpHelper.getInstance().putInt("privacy", 0);
        // Granted, so the storage permission request does not come first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Launches the manifest's launcher screen and waits until the failed switch request lets it move on. */
    private SplashActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The screen moves on either by showing the privacy popup or, once agreed, by starting the
        // next activity directly, so either outcome ends the wait.
        TestSupport.waitUntil(() -> shownPopup() != null || shadowOf(splash).peekNextStartedActivity() != null);
        // The failed request is shown as a toast.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        return splash;
    }

    /**
     * getLatestPopupWindow may still return a dismissed popup from earlier, so only one that is
     * showing counts.
     */
    private PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void firstLaunchAgreeStoresPrivacyAndOpensMain() {
        SplashActivity splash = launch();
        PopupWindow privacy = shownPopup();
        assertNotNull(privacy);
        privacy.getContentView().findViewById(R.id.tv_agree).performClick();
        // Starting MainActivity after agreeing happens later on the main looper, so it is polled
        // for rather than read at once.
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertFalse(privacy.isShowing());
        assertEquals(1, SpHelper.getInstance().getInt("privacy", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next launch goes straight on to the main screen.
        SplashActivity again = launch();
        assertNull(shownPopup());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Coming back from the storage prompt or a privacy page moves on no second time. */
    @Test
    public void aLaterResumeOpensMainOnce() {
        // Set to 1 so no popup appears and the screen heads straight for MainActivity.
        SpHelper.getInstance().putInt("privacy", 1);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Pause and resume act as a return from another screen, which must not start MainActivity
        // a second time.
        splash.pause().resume();
        long end = System.currentTimeMillis() + 1500;
        // The looper keeps running for 1.5 seconds of wall clock, so a delayed second start would
        // have time to appear.
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // The first read took the only started intent; a null now shows there was exactly one
        // start.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void privacyLinksOpenWebPagesAndDisagreeCloses() {
        SplashActivity splash = launch();
        PopupWindow privacy = shownPopup();
        TextView content = privacy.getContentView().findViewById(R.id.tv_privacy_content);
        // The two spans come back in text order, which the titles array below follows.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
        }
        // Opening either page leaves the popup showing, so the user can still answer it.
        assertTrue(privacy.isShowing());

        privacy.getContentView().findViewById(R.id.tv_disagree).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(splash.isFinishing());
        // Disagreeing leaves the value set in setUp at 0 and starts no screen.
        assertEquals(0, SpHelper.getInstance().getInt("privacy", 0));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
