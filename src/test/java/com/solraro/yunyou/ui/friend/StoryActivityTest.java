/*
 * Tests StoryActivity, the screen for writing a story with text, up to nine pictures, a place and
 * a plan. setUp grants camera, storage and location and builds the screen with no stored user; the
 * publish test signs up first. pick taps the grid's last tile and answers the picture selector
 * with temp files, the place and plan screens are answered with hand-built result intents, and
 * send taps the menu button. Published data is read back over HTTP and the uploaded pictures are
 * downloaded by URL to compare their contents.
 */
package com.solraro.yunyou.ui.friend;

import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.UserStorage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.LocationBean;
import com.solraro.yunyou.bean.User;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowToast;

/** Job 10: writing a story, and the rules of its picture grid. */
@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {
    private StoryActivity story;

    @Before
    public void setUp() {
        TestSupport.server();
        UserStorage.instance.clearUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        story = Robolectric.buildActivity(StoryActivity.class).setup().get();
    }

    @Test
    public void publishesTextPicturesPlaceAndPlan() throws Exception {
        User me = TestSupport.signUp("s" + System.nanoTime() + "@t.cn", "写手", "pw123456");
        // Sending before any text is written is refused with the mood-text toast.
        send();
        assertEquals("请填写此刻心情", ShadowToast.getTextOfLatestToast());

        pick("湖光", "山色");
        story.getDataBinding().location.performClick();
        // The tap must start LocationAroundActivity for result; its answer is a hand-built intent
        // whose bean's name is all the screen shows.
        ShadowActivity.IntentForResult place = shadowOf(story).getNextStartedActivityForResult();
        assertEquals(LocationAroundActivity.class.getName(), place.intent.getComponent().getClassName());
        shadowOf(story).receiveResult(place.intent, Activity.RESULT_OK,
                new Intent().putExtra("address", new LocationBean(1, "白堤", "杭州市", "浙江省杭州市西湖区北山街")));
        assertEquals("白堤", story.getDataBinding().location.getText().toString());
        story.getDataBinding().travelPlayLayout.performClick();
        ShadowActivity.IntentForResult plan = shadowOf(story).getNextStartedActivityForResult();
        assertEquals(TravelPlayActivity.class.getName(), plan.intent.getComponent().getClassName());
        // The plan picker's answer carries an int id and a city string under the keys id and
        // address.
        shadowOf(story).receiveResult(plan.intent, Activity.RESULT_OK, new Intent().putExtra("id", 7).putExtra("address", "杭州"));
        assertEquals("杭州", story.getDataBinding().selCity.getText().toString());

        story.getDataBinding().problemEdit.setText("西湖的早晨");
        send();
        waitUntil(() -> story.isFinishing());
        assertEquals("故事发布成功", ShadowToast.getTextOfLatestToast());
        // The saved story is the first in the user's list; its address is the bean's full address,
        // not the name shown on screen.
        JsonObject saved = new Gson().fromJson(download(TestSupport.server().baseUrl() + "travel/getTravelStore?userId="
                + me.getId()), JsonObject.class).getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("西湖的早晨", saved.get("content").getAsString());
        assertEquals("浙江省杭州市西湖区北山街", saved.get("address").getAsString());
        // 7 is the id returned by the plan picker above.
        assertEquals(7, saved.get("travelWishId").getAsInt());
        List<String> uploaded = new ArrayList<>();
        // images holds the picture URLs joined by |; split takes a regex, hence the escape.
        for (String url : saved.get("images").getAsString().split("\\|")) {
            uploaded.add(download(url));
        }
        // Sorted so upload order does not matter; as strings 山色 sorts before 湖光.
        uploaded.sort(null);
        assertEquals(Arrays.asList("山色", "湖光"), uploaded);
    }

    /** The add tile stays last until 9 pictures, goes at 9, and a delete brings it back once. */
    @Test
    public void pictureGridKeepsTheAddTileUntilNine() throws Exception {
        pick("1", "2", "3");
        // Three pictures plus the add tile at the end, which has no delete button.
        assertEquals(Arrays.asList(true, true, true, false), deletable());
        pick("4", "5", "6", "7", "8", "9");
        // Nine pictures in all, and the add tag is gone from the list.
        assertFalse(story.getPicList().contains(story.getAddPicTag()));
        // Deleting the fifth picture leaves eight, and the add tile returns as the ninth entry.
        grid().findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_del).performClick();
        waitUntil(() -> grid().getChildCount() == 9);
        assertEquals(Arrays.asList(true, true, true, true, true, true, true, true, false), deletable());
        // A second delete leaves seven pictures, with the add tag still last at index 7 and not
        // added a second time.
        grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        waitUntil(() -> grid().getChildCount() == 8);
        assertEquals(story.getAddPicTag(), story.getPicList().get(7));
    }

    private RecyclerView grid() {
        return story.getDataBinding().picList;
    }

    /** For each tile: whether it shows a delete button (pictures do, the add tile does not). */
    private List<Boolean> deletable() {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < grid().getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for an unbound position, so callers
            // wait until every item has a child first.
            out.add(grid().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    /** Taps the add tile and answers the picture selector with files holding the given texts. */
    private void pick(String... contents) throws Exception {
        Field opened = DoubleUtils.class.getDeclaredField("lastClickTime"); // the selector ignores an open
        opened.setAccessible(true); // within 800 ms (wall clock) of the last one; a user taps slower
        opened.setLong(null, 0);
        // Waiting until every item is bound makes the last position's holder, the add tile,
        // non-null.
        waitUntil(() -> grid().getChildCount() == grid().getAdapter().getItemCount());
        // The last tile is tapped because the add tile sits last whenever it is shown; pick is not
        // called once nine pictures are in.
        grid().findViewHolderForAdapterPosition(grid().getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_pic).performClick();
        ShadowActivity.IntentForResult selector = shadowOf(story).getNextStartedActivityForResult();
        assertEquals(188, selector.requestCode);
        List<LocalMedia> media = new ArrayList<>();
        for (String content : contents) {
            File file = File.createTempFile("pic", ".jpg");
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            LocalMedia one = new LocalMedia();
            // Only the real path is set; the download check in the publish test shows these files
            // are what gets uploaded.
            one.setRealPath(file.getPath());
            media.add(one);
        }
        shadowOf(story).receiveResult(selector.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        // Waits for the new tiles to be bound before the caller reads them.
        waitUntil(() -> grid().getChildCount() == grid().getAdapter().getItemCount());
    }

    private void send() {
        LinearLayout menu = story.findViewById(R.id.ll_menu_right);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
    }

    /**
     * One client shared by every download.
     */
    private static final OkHttpClient http = new OkHttpClient();

    private static String download(String url) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            // The URL is the failure message, so a failed download names the file.
            assertTrue(url, response.isSuccessful());
            return response.body().string();
        }
    }
}
