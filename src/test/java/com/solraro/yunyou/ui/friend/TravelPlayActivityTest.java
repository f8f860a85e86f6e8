/*
 * Tests TravelPlayActivity, the plan picker, with plans saved straight to the server by plan(),
 * which posts a JSON body to travel/saveTravelWish. The first test saves one plan for another user
 * and two for the next signed-up user, checks that only the latter two are listed with the newest
 * first, and that tapping one returns its id and address. The second saves twelve plans and checks
 * paging by ten: load-more adds the last two and refresh goes back to the first ten.
 */
package com.solraro.yunyou.ui.friend;

import static com.solraro.yunyou.TestSupport.texts;
import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.UserStorage;
import com.google.gson.JsonObject;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.User;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the plan picker lists the user's own plans and returns the tapped one's id and address. */
@RunWith(RobolectricTestRunner.class)
public class TravelPlayActivityTest {
    @Test
    public void listsOwnPlansAndReturnsIdAndAddress() throws Exception {
        TestSupport.server();
        UserStorage.instance.clearUser();
        User other = TestSupport.signUp("o" + System.nanoTime() + "@t.cn", "别人", "pw123456");
        plan(other, "拉萨");
        User me = TestSupport.signUp("m" + System.nanoTime() + "@t.cn", "我", "pw123456");
        plan(me, "杭州");
        plan(me, "苏州");

        TravelPlayActivity picker = Robolectric.buildActivity(TravelPlayActivity.class).setup().get();
        RecyclerView list = picker.getDataBinding().list;
        // Two rows only: the other user's plan must not be listed.
        waitUntil(() -> list.getChildCount() == 2);
        // Newest first: 苏州 was saved last and comes first; the date is the fixed time plan()
        // sends.
        assertTrue(texts(list.getChildAt(0)).startsWith("计划到达目的地:苏州\n计划出发时间:2024-05-01\n"));
        assertTrue(texts(list.getChildAt(1)).startsWith("计划到达目的地:杭州\n"));

        list.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The returned id must match the adapter's item at the tapped row.
        assertEquals(picker.getWishAdapter().getData().get(1).getId(), result.getIntExtra("id", 0));
        assertEquals("杭州", result.getStringExtra("address"));
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownStartsOver() throws Exception {
        TestSupport.server();
        User me = TestSupport.signUp("n" + System.nanoTime() + "@t.cn", "我", "pw123456");
        for (int i = 1; i <= 12; i++) {
            plan(me, "第" + i + "站");
        }
        TravelPlayActivity picker = Robolectric.buildActivity(TravelPlayActivity.class).setup().get();
        // The first page holds ten of the twelve plans.
        waitUntil(() -> picker.getWishAdapter().getData().size() == 10);
        picker.getDataBinding().refreshLayout.autoLoadMore();
        // Load-more brings the two oldest, so the twelfth item is 第1站, the first plan saved.
        waitUntil(() -> picker.getWishAdapter().getData().size() == 12);
        assertEquals("第1站", picker.getWishAdapter().getData().get(11).getAddress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the load-more indicator closes
        picker.getDataBinding().refreshLayout.autoRefresh();
        // Refresh reloads from the first page and replaces the list: back to ten, with the newest,
        // 第12站, first.
        waitUntil(() -> picker.getWishAdapter().getData().size() == 10);
        assertEquals("第12站", picker.getWishAdapter().getData().get(0).getAddress());
    }

    private static void plan(User user, String address) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", user.getId());
        body.addProperty("address", address);
        body.addProperty("time", "2024-05-01");
        // The response is only closed; its status is not checked.
        new OkHttpClient().newCall(new Request.Builder().url(TestSupport.server().baseUrl() + "travel/saveTravelWish")
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build()).execute().close();
    }
}
