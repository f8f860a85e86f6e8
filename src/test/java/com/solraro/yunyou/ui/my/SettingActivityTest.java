/*
 * Taps every row of the settings screen in one test. The version check toasts, the switch writes
 * "isOpen" false and changes the description, and the link rows start the about, web page,
 * reset-password and deletion screens. Revoking consent through the popup toasts, writes privacy 0
 * a second later and finishes both MainActivity and the settings screen. Logging out clears the
 * user, finishes a fresh pair of screens and opens login. A MainActivity is built beside each
 * settings screen so the test can see these actions close more than their own screen.
 */
package com.solraro.yunyou.ui.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.base.utils.SpHelper;
import app.databinding.SettingsBaseBinding;
import app.manager.UserStorage;
import com.solraro.base.common.WebViewActivity;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.ui.MainActivity;
import com.solraro.yunyou.ui.login.ForgetPwdActivity;
import com.solraro.yunyou.ui.login.LoginActivity;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Job 17: every row of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachRowDoesItsJob() {
        TestSupport.server();
        UserStorage.instance.clearUser();
        // With "isOpen" removed, no value left by an earlier test decides where the switch starts.
        SpHelper.getInstance().remove("isOpen");
        // Privacy starts at 1 so the later check for 0 sees a real change.
        SpHelper.getInstance().putInt("privacy", 1);
        TestSupport.signUp("t4-settings-" + System.nanoTime() + "@mail.example", "设置者", "pw-settings");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsBaseBinding b = settings.getDataBinding();

        b.versionText.performClick();
        TestSupport.waitUntil(() -> "already the latest version".equals(ShadowToast.getTextOfLatestToast()));
        b.stateIcon.performClick();
        // The read's default is true, so this fails if the key is still missing; the tap must have
        // written false.
        assertFalse(SpHelper.getInstance().getBoolean("isOpen", true));
        assertEquals("开启后，将向您展示个性化内容", b.descriptionText.getText().toString());

        assertEquals(AboutActivity.class.getName(), next(b.aboutText).getComponent().getClassName());
        Intent page = next(b.userRuleText);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/user_rule.html", page.getStringExtra("url"));
        // The privacy-policy row is checked only by its title extra.
        assertEquals("隐私政策", next(b.appSecureRuleText).getStringExtra("title"));
        assertEquals(ForgetPwdActivity.class.getName(), next(b.resetPwdText).getComponent().getClassName());
        assertEquals(CancellationActivity.class.getName(), next(b.deleteText).getComponent().getClassName());

        // revoke consent: confirm, a toast, a second later privacy=0 and every screen closes
        b.revokeText.performClick();
        // The confirm dialog is a popup window, found as the application's latest popup; its
        // confirm button is R.id.tv_confirm.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        assertEquals("应用即将退出", ShadowToast.getTextOfLatestToast());
        // The exit waits a second, and idling one second of main-looper time runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, SpHelper.getInstance().getInt("privacy", -1));
        assertTrue(main.isFinishing() && settings.isFinishing());

        // log out: the user is dropped, the screens close and login opens
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(settings.getDataBinding().exitText).getComponent().getClassName());
        assertFalse(UserStorage.instance.isLoggedIn());
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    /**
     * Taps a row and returns the next start recorded on the application's shadow, which records
     * starts from any activity. Each call takes one recorded intent off the list. If nothing was
     * started it gives null, and the caller's getComponent then fails.
     */
    private static Intent next(View row) {
        row.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
