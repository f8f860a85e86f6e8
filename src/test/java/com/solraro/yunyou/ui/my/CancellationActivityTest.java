/*
 * Walks the account-deletion screen end to end against the test server. A fresh user is signed up
 * and the email field must come prefilled; a malformed address must be rejected before any code is
 * sent. A code is then requested and the countdown is followed on the main looper until the button
 * works again. After the missing-code and missing-password toasts, the server's last code and the
 * password are submitted. The stored user must be cleared, login must open, the screen must
 * finish, and a later login with the old credentials must fail.
 */
package com.solraro.yunyou.ui.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import app.databinding.BaseRegisterBinding;
import app.manager.UserStorage;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.http.DataViewModel;
import com.solraro.yunyou.ui.login.LoginActivity;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Job 19: deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class CancellationActivityTest {
    /**
     * The nanoTime suffix gives each run a new address, so sign-up never meets an account left on
     * the server by an earlier run.
     */
    private final String email = "t4-delete-" + System.nanoTime() + "@mail.example";

    @Test
    public void codeWithCountdownThenCodeAndPasswordRemoveTheAccount() {
        TestSupport.server();
        UserStorage.instance.clearUser();
        TestSupport.signUp(email, "要走的人", "pw-delete");
        CancellationActivity screen = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        BaseRegisterBinding b = screen.getDataBinding();
        assertEquals(email, b.phoneText.getText().toString());
        b.phoneText.setText("not-an-address");
        b.getCodeText.performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());

        b.phoneText.setText(email);
        b.getCodeText.performClick();
        // The tap time is taken before waiting for the server's answer, so the idle below is
        // counted from the tap rather than from the answer.
        long sent = SystemClock.uptimeMillis();
        // The button stops taking clicks at once, before the server has answered.
        assertFalse(b.getCodeText.isClickable());
        TestSupport.waitUntil(() -> "code sent".equals(ShadowToast.getTextOfLatestToast()));
        // 18.5 s after the tap, however long the answer took
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(sent + 18500 - SystemClock.uptimeMillis()));
        // At 18.5 s the label reads 41. The further 42 s below passes that count, after which the
        // label must revert and the button take clicks again.
        assertEquals("41后获取验证码", b.getCodeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        assertEquals("获取验证码", b.getCodeText.getText().toString());
        assertTrue(b.getCodeText.isClickable());

        b.registerText.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // lastCode reads the code the server last issued for this address, so no mail is needed.
        b.codeEdit.setText(TestSupport.server().lastCode(email));
        b.registerText.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        b.pwdEdit.setText("pw-delete");
        b.registerText.performClick();
        // Deletion completes off the test thread, so the test waits for the stored user to go
        // before checking which screen was started.
        TestSupport.waitUntil(() -> !UserStorage.instance.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        DataViewModel login = new DataViewModel(); // the server no longer knows the account
        login.login(email, "pw-delete");
        // The toast LiveData gets the failure text; the test waits for any value, then checks its
        // prefix.
        TestSupport.waitUntil(() -> login.getUiEvents().getToast().getValue() != null);
        assertTrue(login.getUiEvents().getToast().getValue().startsWith("401:"));
    }
}
