/*
 * Drives the profile tab of MainActivity from start to end against the local test server. A newly
 * signed-up user is shown by name, and an avatar returned through the picture selector's result is
 * uploaded and then served back byte for byte. Three rows each start their own screen, and an
 * "update_user" event after a stored rename changes the name text. TestSupport.server() comes
 * first because it points the app's base URL at the server and resets the event bus and selector
 * state left by any earlier test.
 */
package app.ui.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.manager.UserStorage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.User;
import com.solraro.yunyou.ui.MainActivity;
import com.solraro.yunyou.ui.my.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Job 14: the profile tab inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Test
    public void showsUserUploadsPickedAvatarOpensScreensAndRefreshesOnUpdateUser() throws Exception {
        TestSupport.server();
        UserStorage.instance.clearUser();
        // System.nanoTime makes the address unique on each run, so registering never meets an
        // account that an earlier test created on the same server.
        TestSupport.signUp("t4-profile-" + System.nanoTime() + "@mail.example", "山行者", "pw-profile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_fore).performClick();
        // The fragment exists only after the tab click, and its binding only after its view is
        // made, so both are polled while the main looper runs.
        TestSupport.waitUntil(() -> main.fourthFragment != null && main.fourthFragment.getDataBinding() != null);
        ProfileFragment profile = main.fourthFragment;
        assertEquals("山行者", profile.getDataBinding().nameText.getText().toString());

        // avatar: the picker's (compressed) choice is uploaded and becomes the head picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The click starts an activity for a result; that started intent is taken up below by
        // getNextStartedActivityForResult.
        profile.getDataBinding().avatarImage.performClick();
        File picture = File.createTempFile("avatar", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        // The real path points nowhere, while the compressed path holds the five bytes, so getting
        // those bytes back shows that the compressed file was the one uploaded.
        media.setRealPath("/no/such/original.jpg");
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(chosen));
        // The upload answers on another thread, so the test waits until the stored user has a head
        // picture address before fetching it.
        TestSupport.waitUntil(() -> !UserStorage.instance.getUser().getHeadPic().isEmpty());
        Request served = new Request.Builder().url(UserStorage.instance.getUser().getHeadPic()).build();
        try (Response response = new OkHttpClient().newCall(served).execute()) {
            assertArrayEquals(bytes, response.body().bytes());
        }

        opens(main, profile.getDataBinding().editUserInfoLayout, EditUserInfoActivity.class);
        opens(main, profile.getDataBinding().myStoryLayout, MyStoryActivity.class);
        // The settings row has no binding field; it is the first child of the first child of the
        // right-hand menu.
        opens(main, ((ViewGroup) profile.getLlMenuRight().getChildAt(0)).getChildAt(0), SettingActivity.class);

        User user = UserStorage.instance.getUser();
        user.setName("新名字");
        // The rename is saved before the event is sent, so the fragment has the new name to read
        // when it reacts to "update_user".
        UserStorage.instance.saveUser(user);
        LiveDataBus.getInstance().with("update_user").setValue("change");
        TestSupport.waitUntil(() -> "新名字".equals(profile.getDataBinding().nameText.getText().toString()));
    }

    /**
     * Each getNextStartedActivity call removes the intent it returns, so successive rows are
     * checked only against their own start.
     */
    private static void opens(Activity host, View row, Class<?> screen) {
        row.performClick();
        assertEquals(screen.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
