/*
 * Robolectric tests of the Friends tab of MainActivity against a local test server. Stories are
 * published straight over HTTP as another client would, the tab is driven by clicks, and server
 * state is read back through the same HTTP helpers. They cover opening pictures, per-user like
 * toggling, comment trimming and validation, paging by ten, and how a like, comment or refresh
 * starts the list over from page one. Loads finish asynchronously, so checks poll with waitUntil.
 */
package app.ui.friend;

import static com.solraro.yunyou.TestSupport.texts;
import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.UserStorage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.User;
import com.solraro.yunyou.ui.MainActivity;
import com.solraro.yunyou.ui.common.BigImageViewActivity;
import com.solraro.yunyou.ui.friend.StoryActivity;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the Friends tab of MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FriendTabTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        // Every test starts with no stored user; signUp then leaves the new account as the current
        // one.
        UserStorage.instance.clearUser();
    }

    @Test
    public void feedOpensPicturesLikesUnlikesCommentsAndOpensTheWriter() {
        // nanoTime keeps the email unique, since the server's data outlives each test.
        User me = TestSupport.signUp("f" + System.nanoTime() + "@t.cn", "阿友", "pw123456");
        String pic = TestSupport.server().baseUrl() + "files/seed-1.png";
        // Posted first, so with the newest story on top it sits at row 1, below the one posted
        // next.
        int older = post(me, "旧的一篇", "");
        // Image URLs are joined with "|"; here they are two copies of the same picture.
        int id = post(me, "湖边散步", pic + "|" + pic);
        FriendFragment tab = open();
        View item = item(tab, 0);
        assertTrue(texts(item).contains("湖边散步"));

        ((ViewGroup) ((ViewGroup) item.findViewById(R.id.images)).getChildAt(0)).getChildAt(1).performClick();
        Intent big = shadowOf(main).getNextStartedActivity();
        assertEquals(BigImageViewActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(Arrays.asList(pic, pic), big.getStringArrayListExtra("urls"));

        item.findViewById(R.id.ll_zan).performClick();
        // A first tap adds one like on the server and the count shows it; the same user's second
        // tap takes it back.
        waitUntil(() -> story(id).getAsJsonArray("fabulous").size() == 1 && likes(tab).equals("1"));
        // The row is looked up again because the list is rebound after the like.
        item(tab, 0).findViewById(R.id.ll_zan).performClick();
        waitUntil(() -> story(id).getAsJsonArray("fabulous").size() == 0 && likes(tab).equals("0"));

        // the comment goes, trimmed, to the story whose panel was opened
        View panel = tab.getDataBinding().flComment;
        item(tab, 1).findViewById(R.id.ll_comment).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // An empty comment is refused with one toast, and the panel stays open.
        int toasts = ShadowToast.shownToastCount();
        tab.getDataBinding().tvSend.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, panel.getVisibility());
        tab.getDataBinding().etComment.setText("  风景真好  ");
        tab.getDataBinding().tvSend.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        waitUntil(() -> texts(item(tab, 1)).contains("风景真好"));
        assertEquals("风景真好", comment(older));
        assertEquals(0, story(id).getAsJsonArray("comment").size());

        ((ViewGroup) tab.getLlMenuRight().getChildAt(0)).getChildAt(0).performClick();
        // The first button of the right-hand menu opens the story writer.
        assertEquals(StoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedPagesByTenAndLikeCommentOrRefreshStartOver() {
        User me = TestSupport.signUp("p" + System.nanoTime() + "@t.cn", "页", "pw123456");
        for (int i = 1; i <= 11; i++) {
            post(me, "第" + i + "篇", "");
        }
        FriendFragment tab = open();
        RecyclerView list = tab.getDataBinding().rvStory;
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(tab);
        // These eleven are the newest on the server, so row 10, the first of page 2, is the first
        // one posted.
        assertEquals("第1篇", tab.getStoryAdapter().getData().get(10).getContent());
        // a like or a comment after a load-more reloads page one: it shows at once and no row repeats
        item(tab, 0).findViewById(R.id.ll_zan).performClick();
        // A count back at 10 shows that page one was reloaded, rather than the row being patched
        // in place.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && likes(tab).equals("1"));
        loadMore(tab);
        item(tab, 0).findViewById(R.id.ll_comment).performClick();
        tab.getDataBinding().etComment.setText("同去");
        tab.getDataBinding().tvSend.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && texts(item(tab, 0)).contains("同去"));
        loadMore(tab);
        // A pull to refresh after a load-more also drops back to one page, newest first.
        tab.getDataBinding().refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("第11篇", tab.getStoryAdapter().getData().get(0).getContent());
    }

    /** A like is taken back only by the user who gave it; another user's like stays beside it. */
    @Test
    public void likeTogglesPerUser() {
        User a = TestSupport.signUp("a" + System.nanoTime() + "@t.cn", "甲", "pw123456");
        int id = post(a, "一", "");
        User b = TestSupport.signUp("b" + System.nanoTime() + "@t.cn", "乙", "pw123456");
        FriendFragment tab = open();
        // b signed up last, so this first like is b's.
        item(tab, 0).findViewById(R.id.ll_zan).performClick();
        waitUntil(() -> likes(tab).equals("1"));
        // Switching the stored user makes the next taps a's.
        UserStorage.instance.saveUser(a);
        item(tab, 0).findViewById(R.id.ll_zan).performClick();
        waitUntil(() -> likes(tab).equals("2"));
        item(tab, 0).findViewById(R.id.ll_zan).performClick();
        // a's second tap removes only a's like.
        waitUntil(() -> likes(tab).equals("1"));
        JsonArray likes = story(id).getAsJsonArray("fabulous");
        assertEquals(b.getId(), likes.get(0).getAsJsonObject().get("userId").getAsLong());
    }

    /**
     * Leaves the list with more than ten rows and no load-more in progress.
     */
    private static void loadMore(FriendFragment tab) {
        tab.getDataBinding().refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> tab.getStoryAdapter().getData().size() > 10); // page 2 also holds older stories of other tests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the load-more indicator closes
    }

    /**
     * Builds a fresh MainActivity, switches to the third bottom tab and waits until its fragment
     * has bound at least one story row. main is kept so that started activities can be read from
     * it.
     */
    private FriendFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getDataBinding().bottomView.setSelectedItemId(R.id.tab_three);
        waitUntil(() -> main.thirdFragment != null && main.thirdFragment.getDataBinding() != null
                && main.thirdFragment.getDataBinding().rvStory.getChildCount() > 0);
        return main.thirdFragment;
    }

    /**
     * Works only for rows currently laid out; a row off screen has no holder.
     */
    private static View item(FriendFragment tab, int position) {
        return tab.getDataBinding().rvStory.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number beside the like word of the first story. */
    private static String likes(FriendFragment tab) {
        // A missing holder, as while the list rebinds, gives an empty string, so waitUntil keeps
        // polling instead of failing.
        RecyclerView.ViewHolder holder = tab.getDataBinding().rvStory.findViewHolderForAdapterPosition(0);
        return holder == null ? "" : ((TextView) ((ViewGroup) holder.itemView.findViewById(R.id.ll_zan)).getChildAt(1)).getText().toString();
    }

    /**
     * Fails unless the story has exactly one comment, then answers that comment's text.
     */
    private static String comment(int id) {
        JsonArray comments = story(id).getAsJsonArray("comment");
        assertEquals(1, comments.size());
        return comments.get(0).getAsJsonObject().get("travelStoreComment").getAsString();
    }

    private static final OkHttpClient http = new OkHttpClient();

    /**
     * Runs a blocking request and parses the body as JSON; an I/O failure becomes an
     * AssertionError, so the test fails at that point.
     */
    private static JsonObject call(Request request) {
        try (Response response = http.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Publishes a story on the server as another client would; answers its id. */
    private static int post(User user, String content, String images) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", user.getId());
        body.addProperty("content", content);
        body.addProperty("images", images);
        call(new Request.Builder().url(TestSupport.server().baseUrl() + "travel/saveTravelStory")
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build());
        // Reads the id of the first listed story, which is the one just posted because the list
        // comes newest first.
        return stories().get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * The list the server answers under "datas", requested with no paging parameters.
     */
    private static JsonArray stories() {
        return call(new Request.Builder().url(TestSupport.server().baseUrl() + "travel/getTravelStore").build())
                .getAsJsonArray("datas");
    }

    /**
     * Linear search by id; throws if the story is not in the list.
     */
    private static JsonObject story(int id) {
        for (com.google.gson.JsonElement story : stories()) {
            if (story.getAsJsonObject().get("id").getAsInt() == id) {
                return story.getAsJsonObject();
            }
        }
        throw new AssertionError("no story " + id);
    }
}
