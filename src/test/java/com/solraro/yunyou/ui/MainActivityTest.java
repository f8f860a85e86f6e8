/*
 * Checks MainActivity's four bottom tabs against the test server. A logged-in user can switch
 * through every tab, and each shows only its own fragment. A logged-out user who taps the profile
 * tab is sent to LoginActivity while the first tab stays, and logging in there shows the profile
 * tab. Before each test, setUp resets the app state and removes any stored user.
 */
package com.solraro.yunyou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.manager.UserStorage;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the four bottom tabs, the login gate of tabs 2-4 and "update_user". */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i here matches index i in fragments(), so a tab number picks both its button and its
     * fragment.
     */
    private static final int[] TABS = {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_fore};

    @Before
    public void setUp() {
        TestSupport.server();
        UserStorage.instance.clearUser();
    }

    /**
     * A fragment field stays null until its tab is first shown, so entries in this array may be
     * null.
     */
    private static Fragment[] fragments(MainActivity main) {
        return new Fragment[]{main.firstFragment, main.secondFragment, main.thirdFragment, main.fourthFragment};
    }

    /** Taps a bottom tab as a user would. */
    private static void tap(MainActivity main, int tab) {
        main.findViewById(TABS[tab]).performClick();
        // The condition is already true, so this only idles the main looper once, letting the
        // fragment transaction started by the click run.
        TestSupport.waitUntil(() -> true);
    }

    /** Only the fragment of this tab is on screen. */
    private static void assertShown(MainActivity main, int tab) {
        Fragment[] all = fragments(main);
        for (int i = 0; i < all.length; i++) {
            // A null fragment counts as not shown. For example, after tap(main, 2) only index 2
            // may be visible.
            assertEquals("tab " + i, i == tab, all[i] != null && all[i].isVisible());
        }
    }

    @Test
    public void loggedInEveryTabShowsItsPage() {
        TestSupport.signUp("t1-main-" + System.nanoTime() + "@mail.test", "Tabs", "pw-main");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> true);
        assertShown(main, 0);
        // The loop ends back on tab 0, so switching back to an already created fragment is covered
        // too.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tap(main, tab);
            assertShown(main, tab);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedOutATabAsksForLoginAndUpdateUserShowsTheCheckedTab() {
        String email = "t1-gate-" + System.nanoTime() + "@mail.test";
        TestSupport.signUp(email, "Gate", "pw-gate");
        // The account exists on the server, but no user is stored, so the app starts logged out
        // and the login form can still succeed.
        UserStorage.instance.clearUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> true);
        assertShown(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The profile tab asks for the login and the first stays; logging in there ("update_user") shows that tab.
        tap(main, 3);
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        assertShown(main, 0);
        // The gated tap never creates the profile fragment, not just hides it.
        assertNull(main.fourthFragment);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ((EditText) login.findViewById(R.id.et_first)).setText(email);
        ((EditText) login.findViewById(R.id.et_second)).setText("pw-gate");
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.login_send).performClick();
        // Login answers asynchronously. The test first waits for the login screen to finish, then
        // for MainActivity to create the profile fragment on the "update_user" event.
        TestSupport.waitUntil(login::isFinishing);
        TestSupport.waitUntil(() -> main.fourthFragment != null);
        assertShown(main, 3);
        assertFalse(main.isFinishing());
        assertTrue(UserStorage.instance.isLoggedIn());
    }
}
