/*
 * Drives WriteWishActivity through writing a travel plan and checks what the server then holds.
 * setUp signs up a fresh user, grants camera and storage, and builds the screen from the intent
 * WriteWishActivity.Companion.start queues. Each test then works the screen only through clicks:
 * openPicker and pick answer the picture selector, choose turns the wheels of the picker dialogs,
 * and send taps the menu button and returns the latest toast. The first test submits a full plan
 * and reads it back over HTTP; the second walks the validation order and the one-step minimum.
 */
package com.solraro.yunyou.ui.find;

import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.TravelAddBaseBinding;
import app.manager.UserStorage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.User;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: writing a plan, from the picked pictures to the plan the stand-in server holds. */
@RunWith(RobolectricTestRunner.class)
public class WriteWishActivityTest {
    private WriteWishActivity screen;
    private TravelAddBaseBinding b;
    private User me;

    @Before
    public void setUp() {
        TestSupport.server();
        UserStorage.instance.clearUser();
        // A nanoTime-based email gives each run a new account, so plans() sees only plans this
        // test wrote.
        me = TestSupport.signUp("ww" + System.nanoTime() + "@t.cn", "写计划", "pw123456");
        // Granted before the screen is built, so in the first test a tap on a picture view goes
        // straight to the selector; the second test denies the camera to cover the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WriteWishActivity.Companion.start(from);
        screen = Robolectric.buildActivity(WriteWishActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        b = screen.getDataBinding();
    }

    @Test
    public void picturesCityTimeStepsThenSubmit() throws Exception {
        List<Object> posted = new ArrayList<>();
        // Kept in a variable so the same observer instance can be removed after the submit.
        Observer<Object> update = posted::add;
        // observeForever hands over a value the update channel already holds at once; clearing
        // posted next drops it, so only posts caused by this submit are counted.
        LiveDataBus.get().with("update").observeForever(update);
        posted.clear();
        openPicker(b.headerImage);
        pick(new byte[]{1, 2, 3});
        b.cityLayout.performClick();
        // Three wheel positions, one per wheel of the city dialog; the asserted text is whatever
        // these positions select in the app's region data.
        choose(1, 0, 1);
        assertEquals("浙江省杭州市西湖区", b.cityText.getText().toString());
        b.timeLayout.performClick();
        // The month wheel counts from zero: value 4 shows as 05, so 2031, 4, 20 becomes
        // 2031-05-20.
        choose(2031, 4, 20);
        assertEquals("2031-05-20", b.timeText.getText().toString());

        // The screen starts with one step; two taps make three, which is why the third is labelled
        // 第3步.
        b.addStepText.performClick();
        b.addStepText.performClick();
        assertEquals("第3步", text(2, R.id.tv_step));
        // Removing the middle step renumbers the rest, so the old third becomes 第2步.
        step(1).findViewById(R.id.tv_remove).performClick();
        assertEquals(2, b.stepContainer.getChildCount());
        assertEquals("第2步", text(1, R.id.tv_step));
        step(0).findViewById(R.id.ll_time).performClick();
        // Hours and minutes are zero-padded: 9 and 5 become 09:05.
        choose(9, 5);
        assertEquals("09:05", text(0, R.id.tv_time));
        ((TextView) step(0).findViewById(R.id.et_travel_mode)).setText("高铁");
        ((TextView) step(0).findViewById(R.id.et_step_des)).setText("去杭州");
        // Step two gets a time and a picture but no mode or description; only its label, time and
        // picture path are checked later.
        step(1).findViewById(R.id.ll_time).performClick();
        choose(14, 30);
        openPicker(step(1).findViewById(R.id.iv_step_image));
        pick(new byte[]{4, 5});

        send();
        // A finishing screen is the success signal; the toast send returns is ignored here.
        waitUntil(() -> screen.isFinishing());
        LiveDataBus.get().with("update").removeObserver(update);
        // Exactly one post reached the update channel during the submit.
        assertEquals("[update]", posted.toString());
        assertEquals(1, plans().size());
        JsonObject plan = plans().get(0).getAsJsonObject();
        assertEquals("浙江省杭州市西湖区 2031-05-20", plan.get("address").getAsString() + " " + plan.get("time").getAsString());
        // selbgpic is a URL on the server; downloading it must return the bytes picked as
        // background, so the file was uploaded unchanged.
        assertArrayEquals(new byte[]{1, 2, 3}, get(plan.get("selbgpic").getAsString()));
        JsonArray steps = plan.getAsJsonArray("steps");
        // Step one had no picture, so its picture path is the empty string; the whole JSON is
        // compared, so the key order matters too.
        assertEquals("{\"step\":\"第1步\",\"time\":\"09:05\",\"travelmode\":\"高铁\",\"traveldes\":\"去杭州\",\"travelimgpath\":\"\"}",
                steps.get(0).toString());
        assertEquals("第2步 14:30", steps.get(1).getAsJsonObject().get("step").getAsString() + " " + steps.get(1).getAsJsonObject().get("time").getAsString());
        assertArrayEquals(new byte[]{4, 5}, get(steps.get(1).getAsJsonObject().get("travelimgpath").getAsString()));
    }

    /** A denied camera toasts. Background, city, time, then each step's time: the first one missing is toasted and nothing is sent. */
    @Test
    public void checksInOrderAndTheLastStepStays() throws Exception {
        // Denying the camera makes the header tap ask for it; the recorded request is then
        // answered as denied by calling onRequestPermissionsResult directly.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        b.headerImage.performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请同意对应的权限才能使用该功能", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Each send below returns the toast for the first missing field, in the order background,
        // city, start date, then step times.
        assertEquals("请选择一个背景", send());
        openPicker(b.headerImage);
        pick(new byte[]{1});
        assertEquals("请选择希望去的地方", send());
        b.cityLayout.performClick();
        choose(4, 0, 0);
        assertEquals("香港特别行政区香港", b.cityText.getText().toString());
        assertEquals("请选择计划出发时间", send());
        b.timeLayout.performClick();
        choose(2031, 0, 1);
        // With a start date set, the check moves on to the steps: the only step has no time yet.
        assertEquals("请完善第1步的出发时间", send());
        // A second step is added and only the first gets a time, so the message now names step 2,
        // showing every step's time is checked.
        b.addStepText.performClick();
        step(0).findViewById(R.id.ll_time).performClick();
        choose(8, 0);
        assertEquals("请完善第2步的出发时间", send());

        // Removing step two works, but removing the last remaining step is refused with a toast
        // and the container keeps one child.
        step(1).findViewById(R.id.tv_remove).performClick();
        step(0).findViewById(R.id.tv_remove).performClick();
        assertEquals("最少添加一个步骤哦", ShadowToast.getTextOfLatestToast());
        assertEquals(1, b.stepContainer.getChildCount());
        waitUntil(() -> true);
        // No send got past validation, so the new user has no plans on the server.
        assertEquals(0, plans().size());
    }

    private String send() {
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.ll_menu_right)).getChildAt(0)).getChildAt(0).performClick();
        // Validation failures are read back through this toast.
        return ShadowToast.getTextOfLatestToast();
    }

    private ViewGroup step(int index) {
        return (ViewGroup) b.stepContainer.getChildAt(index);
    }

    private String text(int step, int id) {
        return ((TextView) step(step).findViewById(id)).getText().toString();
    }

    /** The picture selector ignores an opening within 800 ms (wall clock) of the last one; a user taps slower. */
    private static void openPicker(View view) throws Exception {
        // Zeroing the static lastClickTime makes the next open look long after the last one, so
        // back-to-back openPicker calls in one test are not dropped.
        Field opened = DoubleUtils.class.getDeclaredField("lastClickTime");
        opened.setAccessible(true);
        opened.setLong(null, 0);
        view.performClick();
    }

    /** Answers the picture selector's request (code 188) with one compressed picture holding these bytes. */
    private void pick(byte[] bytes) throws Exception {
        // The tap must have started the selector for result with code 188; the answer goes back
        // with the same intent so the screen receives that code.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        // A real temp file holding these bytes, so the upload and a later download can be compared
        // byte for byte.
        String path = Files.write(File.createTempFile("pick", ".png").toPath(), bytes).toString();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        // Marked compressed with the compress path set to the same file, so whichever path the
        // screen reads points at these bytes.
        media.setCompressed(true);
        media.setCompressPath(path);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** Turns the wheels of the picker dialog on screen as a finger would, then taps its confirm button. */
    private static void choose(int... values) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content holds one root: its first child is the bar whose third child is the
        // confirm button, and its second child holds the wheels.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Called with notify set to true so value-change listeners run, as they do when a finger
        // turns the wheel.
        Method spin = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        spin.setAccessible(true);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        // Children that are not NumberPickers are skipped and w counts only pickers, so values[w]
        // lines up with the w-th wheel; fewer values than wheels throws.
        for (int i = 0, w = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                spin.invoke(wheels.getChildAt(i), values[w++], true);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Confirm must close the dialog, or the next ShadowDialog.getLatestDialog() could still
        // return it.
        assertFalse(dialog.isShowing());
    }

    private JsonArray plans() {
        byte[] answer = get(TestSupport.server().baseUrl() + "travel/getUserTravelWish?userId=" + me.getId());
        // The server answers a JSON object whose datas array holds the user's plans.
        return new Gson().fromJson(new String(answer, StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("datas");
    }

    private static byte[] get(String url) {
        // try-with-resources closes the response; an IOException becomes an AssertionError so
        // callers need not declare it.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
