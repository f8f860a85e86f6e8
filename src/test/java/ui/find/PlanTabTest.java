/*
 * Checks the Plan tab of MainActivity against the test server. A new user with eleven plans sees
 * ten on the first page, newest first, then eleven after load-more and ten again after a refresh.
 * A plan saved while page two is shown, followed by an "update" post on LiveDataBus, reloads the
 * list from page one with the new plan on top. Tapping that row opens WishDetailActivity with the
 * plan as the "travel" extra, and the right menu's first item opens WriteWishActivity. settle()
 * runs between gestures so the refresh layout accepts the next one.
 */
package ui.find;

import static com.solraro.yunyou.TestSupport.texts;
import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.UserStorage;
import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.TravelWishInfo;
import com.solraro.yunyou.bean.User;
import com.solraro.yunyou.ui.MainActivity;
import com.solraro.yunyou.ui.find.WishDetailActivity;
import com.solraro.yunyou.ui.find.WriteWishActivity;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the Plan tab of MainActivity lists the signed-in user's plans from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlanTabTest {
    /**
     * plan() reads this user's id, so it must be set before plan() is first called.
     */
    private User me;

    @Before
    public void setUp() {
        TestSupport.server();
        UserStorage.instance.clearUser();
    }

    @Test
    public void plansPageRefreshReloadOnUpdateAndOpen() throws Exception {
        me = TestSupport.signUp("w" + System.nanoTime() + "@t.cn", "计划者", "pw123456");
        for (int i = 1; i <= 11; i++) {
            plan("城" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getDataBinding().bottomView.setSelectedItemId(R.id.tab_two);
        // The conditions are checked in order (fragment, then binding, then a laid-out row), so
        // none is read while still null.
        waitUntil(() -> main.secondFragment != null && main.secondFragment.getDataBinding() != null
                && main.secondFragment.getDataBinding().recyclerView.getChildCount() > 0);
        FindFragment tab = main.secondFragment;
        RecyclerView list = tab.getDataBinding().recyclerView;
        // Eleven plans exist, but the first page holds ten.
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 0 is 城11, the last one saved, and its text begins with the address and the plan
        // date.
        assertTrue(texts(list.getChildAt(0)).startsWith("计划到达目的地:城11\n计划出发时间:2030-05-01\n"));

        tab.getDataBinding().refreshLayout.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // The eleventh item, at index 10, is 城1, the oldest plan.
        assertEquals("城1", tab.getWishAdapter().getData().get(10).getAddress());
        settle();
        tab.getDataBinding().refreshLayout.autoRefresh();
        // A refresh drops back to a first page of ten.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("城11", tab.getWishAdapter().getData().get(0).getAddress());

        // a plan written while page 2 is shown: the list starts over with it on top
        settle();
        tab.getDataBinding().refreshLayout.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // The new plan is saved while eleven rows are shown.
        plan("新城");
        LiveDataBus.get().with("update").postValue("update");
        waitUntil(() -> texts(list.getChildAt(0)).contains("新城"));
        // Ten rows, not twelve, shows the update reloaded from page one rather than appending.
        assertEquals(10, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WishDetailActivity.class.getName(), open.getComponent().getClassName());
        // The tapped plan travels as the Parcelable extra "travel".
        TravelWishInfo wish = open.getParcelableExtra("travel");
        assertEquals("新城", wish.getAddress());

        ((ViewGroup) tab.getLlMenuRight().getChildAt(0)).getChildAt(0).performClick();
        assertEquals(WriteWishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the refresh layout's closing animation end, so it takes the next gesture. */
    private static void settle() {
        // Two seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Saves a plan for the user on the server, as another device of the same user would. */
    private void plan(String address) throws Exception {
        String base = TestSupport.server().baseUrl();
        // Each plan has the date 2030-05-01 and one step; that date is what the first row must
        // show.
        String body = "{\"userId\":" + me.getId() + ",\"\":\"" + base + "files/seed-1.png\",\"address\":\"" + address
                + "\",\"time\":\"2030-05-01\",\"steps\":[{\"step\":\"第1步\",\"time\":\"09:00\"}]}";
        // The call blocks until the server answers, and the response is closed at once.
        new OkHttpClient().newCall(new Request.Builder().url(base + "travel/saveTravelWish")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute().close();
    }
}
