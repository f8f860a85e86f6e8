package com.solraro.yunyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start (not one of the tests): the manifest's launcher activity under Robolectric with the real
 * MyApplication, against the server that the yunyou.baseUrl setting names (without the setting, the stand-in
 * server is started here on loopback); accepts the privacy dialog as a
 * first-time user would and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        if (System.getProperty("yunyou.baseUrl") == null) {
            TestSupport.server();
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(launch);
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                || shadowOf(activity).getNextStartedActivity() != null);
        PopupWindow privacy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (privacy != null && privacy.isShowing()) {
            System.out.println("-- privacy dialog --\n" + TestSupport.texts(privacy.getContentView()));
            privacy.getContentView().findViewById(R.id.tv_agree).performClick();
            TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            show(shadowOf(activity).getNextStartedActivity());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) {
        Class<? extends Activity> screen;
        try {
            screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.waitUntil(() -> true);
        System.out.println("-- " + screen.getName() + " --\n" + TestSupport.texts(activity.getWindow().getDecorView()));
        return activity;
    }
}
