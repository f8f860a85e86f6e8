/*
 * Exercises the nickname editor through its right-hand menu action. With an empty name it only
 * toasts and posts nothing on the bus. With a new name it saves on the server, updates the stored
 * user, finishes the screen and posts "change" under "update_user". A fresh login then confirms
 * the server kept the name.
 */
package com.solraro.yunyou.ui.my;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import app.manager.UserStorage;
import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.http.DataViewModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Job 15: the nickname screen. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    @Test
    public void emptyNameToastsAndNewNameIsSavedOnServerAndAnnounced() {
        UserStorage.instance.clearUser();
        String email = "t4-nick-" + System.nanoTime() + "@mail.example";
        TestSupport.signUp(email, "旧名", "pw-nick");
        // Resetting the bus value first lets the later assertNull and the wait for "change" tell
        // this test's post from a value left by an earlier one.
        LiveDataBus.getInstance().with("update_user").setValue(null);
        EditUserInfoActivity screen = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        // The save action is reached by position, as the first child of the first child of the
        // right menu container, so a change to that layout breaks this lookup.
        ViewGroup menu = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.ll_menu_right)).getChildAt(0);

        menu.getChildAt(0).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(LiveDataBus.getInstance().with("update_user").getValue());

        screen.getDataBinding().etName.setText("湖边人");
        menu.getChildAt(0).performClick();
        // Saving goes through the server, so the test waits for the screen to finish before it
        // reads the toast and the stored user.
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("湖边人", UserStorage.instance.getUser().getName());
        // The bus is polled with waitUntil rather than read once, so a post that lands after
        // finishing still counts.
        TestSupport.waitUntil(() -> "change".equals(LiveDataBus.getInstance().with("update_user").getValue()));
        // a fresh login through the app's own view model reads the name the server now holds
        DataViewModel login = new DataViewModel();
        login.login(email, "pw-nick");
        TestSupport.waitUntil(() -> login.getUserLiveData().getValue() != null);
        assertEquals("湖边人", login.getUserLiveData().getValue().getName());
    }
}
