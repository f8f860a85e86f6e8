/*
 * Checks that the my-stories screen lists only the signed-in user's stories, newest first, ten per
 * page. Another user first posts three stories, then the signed-in user posts twelve straight to
 * the server. The first page must hold ten, starting with story 12. After a load-more, the full
 * list must read 12 down to 1 with none of the other user's.
 */
package com.solraro.yunyou.ui.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.manager.UserStorage;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.TravelStory;
import com.solraro.yunyou.bean.User;

import java.time.Duration;

import okhttp3.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Job 16: my stories, ten a page, only the signed-in user's. */
@RunWith(RobolectricTestRunner.class)
public class MyStoryActivityTest {

    @Test
    public void pagesThroughOnlyTheUsersOwnStories() throws Exception {
        UserStorage.instance.clearUser();
        User other = TestSupport.signUp("t4-other-" + System.nanoTime() + "@mail.example", "别人", "pw-other");
        for (int i = 1; i <= 3; i++) publish(other, "别人的故事" + i);
        // The screen opens after this sign-up, so these are the stories it must show.
        User me = TestSupport.signUp("t4-stories-" + System.nanoTime() + "@mail.example", "我", "pw-stories");
        for (int i = 1; i <= 12; i++) publish(me, "我的故事" + i);

        MyStoryActivity screen = Robolectric.buildActivity(MyStoryActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.getAdapter().getData().size() == 10);
        // Index 0 holds the last story published, which shows the order is newest first.
        assertEquals("我的故事12", screen.getAdapter().getData().get(0).getContent());

        screen.getDataBinding().refreshLayout.autoLoadMore();
        // Two seconds of main-looper time are idled so the posted load-more work runs before the
        // test waits on the data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitUntil(() -> screen.getAdapter().getData().size() > 10);
        StringBuilder shown = new StringBuilder();
        for (TravelStory story : screen.getAdapter().getData()) shown.append(story.getContent()).append(' ');
        // Exactly twelve entries, all "我的故事", proves both the paging (10 then 2) and the filter by
        // user.
        assertEquals("我的故事12 我的故事11 我的故事10 我的故事9 我的故事8 我的故事7 我的故事6 我的故事5 我的故事4 "
                + "我的故事3 我的故事2 我的故事1 ", shown.toString());
    }

    /**
     * Posts a story directly to the server's save endpoint with OkHttp, without going through the
     * app, and fails unless the answer is 200.
     */
    private static void publish(User user, String content) throws Exception {
        // The JSON is joined by hand, so content must hold no quotes or backslashes; the strings
        // used here have none.
        String json = "{\"userId\":" + user.getId() + ",\"content\":\"" + content + "\",\"images\":\"\",\"travelWishId\":0,\"address\":\"\"}";
        Request request = new Request.Builder().url(TestSupport.server().baseUrl() + "travel/saveTravelStory")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response, which releases its body and connection.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
