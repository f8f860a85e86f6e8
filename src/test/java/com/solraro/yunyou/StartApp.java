package com.solraro.yunyou;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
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
        Application app = RuntimeEnvironment.getApplication();
        // a first-time user allows the storage prompt that the splash raises
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TestSupport.waitUntil(() -> privacyShowing(app) || shadowOf(splash).peekNextStartedActivity() != null);
        if (privacyShowing(app)) {
            PopupWindow privacy = shadowOf(app).getLatestPopupWindow();
            System.out.println("-- privacy dialog --\n" + TestSupport.texts(privacy.getContentView()));
            privacy.getContentView().findViewById(R.id.tv_agree).performClick();
            TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        }
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static boolean privacyShowing(Application app) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing();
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
