/*
 * Tests LoginActivity, RegisterActivity and ForgetPwdActivity by typing into their fields and
 * clicking as a user would. sendCode fills the email, asks for a code, waits for the code-sent
 * toast and fetches the code from the server, so registration and reset use the code that was
 * actually issued. One test runs register, log in, reset and log in again; one checks the login
 * checks in order before any request; one checks that a wrong code and a wrong password are
 * toasted and leave the screen open.
 */
package com.solraro.yunyou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import app.manager.UserStorage;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3: send code, register, log in and reset the password through the screens, with the code the server mailed. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        TestSupport.server();
        // Clearing the stored user makes each test start logged out.
        UserStorage.instance.clearUser();
    }

    private static String newEmail() {
        // nanoTime keeps each address unused on the shared server.
        return "t1-acc-" + System.nanoTime() + "@mail.test";
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static void awaitToast(String text) {
        // equals is called on the expected text, so a null toast simply keeps the wait going.
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the screen the given one started. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Types the email on a register or reset screen and asks for a code; answers the code the server mailed. */
    private static String sendCode(Activity screen, String email) {
        type(screen, R.id.et_phone, email);
        // Reset so an older code-sent toast cannot satisfy the wait.
        ShadowToast.reset();
        click(screen, R.id.tv_get_code);
        awaitToast("code sent");
        // After the code is sent, the code button stops being clickable.
        assertFalse(screen.findViewById(R.id.tv_get_code).isClickable());
        // The code is read from the server for this address, not typed by hand.
        return TestSupport.server().lastCode(email);
    }

    private static LoginActivity logIn(String email, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_first, email);
        type(login, R.id.et_second, pwd);
        // The agreement checkbox must be ticked, or login stops at the agreement toast, as the
        // second test shows.
        click(login, R.id.checkbox);
        click(login, R.id.login_send);
        return login;
    }

    @Test
    public void registerLogInAndResetPassword() {
        String email = newEmail();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_text);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_name, "Traveller");
        type(register, R.id.et_code, sendCode(register, email));
        type(register, R.id.et_pwd, "first-pw");
        click(register, R.id.tv_register);
        TestSupport.waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity first = logIn(email, "first-pw");
        TestSupport.waitUntil(first::isFinishing);
        User user = UserStorage.instance.getUser();
        assertEquals(email, user.getEmail());
        assertEquals("Traveller", user.getName());
        // A non-zero id shows the user returned by the server was stored.
        assertTrue(user.getId() != 0);

        // Logged out again; the reset screen is opened from the same first login screen, whose
        // shadow records the new started intent.
        UserStorage.instance.clearUser();
        click(login, R.id.login_tip3);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_code, sendCode(forget, email));
        type(forget, R.id.et_pwd, "second-pw");
        click(forget, R.id.tv_register);
        TestSupport.waitUntil(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity second = logIn(email, "second-pw");
        TestSupport.waitUntil(second::isFinishing);
        // Same id after the reset: the password changed, not the account.
        assertEquals(user.getId(), UserStorage.instance.getUserId());
    }

    @Test
    public void loginChecksAgreementAndFieldsBeforeAsking() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_first, "someone@mail.test");
        type(login, R.id.et_second, "pw");
        click(login, R.id.login_send);
        // Each check is reached by fixing only the previous failure: agreement first, then a blank
        // email, where spaces count as empty, then an empty password.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        click(login, R.id.checkbox);
        type(login, R.id.et_first, "  ");
        click(login, R.id.login_send);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_first, "someone@mail.test");
        type(login, R.id.et_second, "");
        click(login, R.id.login_send);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true);
        // None of the refused attempts closed the screen or stored a user.
        assertFalse(login.isFinishing());
        assertFalse(UserStorage.instance.isLoggedIn());
    }

    @Test
    public void wrongCodeAndWrongPasswordAreToastedAndTheScreenStays() {
        String email = newEmail();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_name, "Wrong");
        // Prefixing x makes the typed code wrong while a real code was still issued.
        type(register, R.id.et_code, "x" + sendCode(register, email));
        type(register, R.id.et_pwd, "pw");
        click(register, R.id.tv_register);
        // The toast shows the server's status and message.
        awaitToast("401:wrong verification code");
        assertFalse(register.isFinishing());

        // The account is created directly, and storage cleared so the failed login starts logged
        // out.
        TestSupport.signUp(email, "Wrong", "right-pw");
        UserStorage.instance.clearUser();
        LoginActivity login = logIn(email, "wrong-pw");
        awaitToast("401:wrong account or password");
        assertFalse(login.isFinishing());
        assertFalse(UserStorage.instance.isLoggedIn());
    }
}
