/*
 * Starts TravelDetailActivity through its static start with a TravelInfoBean, replays the started
 * intent into a real activity, and checks the title bar, the texts under rootLayout in view order,
 * and that the cover image loads from the server's files URL.
 */
package com.solraro.yunyou.ui.home;

import static com.solraro.yunyou.TestSupport.texts;
import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import app.databinding.TravelInfoDetailBinding;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.TravelInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the travel detail screen shows the entry it is started with (TravelDetailActivity.start). */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailActivityTest {
    @Test
    public void showsTitleCoverNamePriceScoreAndDetails() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = TestSupport.server().baseUrl() + "files/seed-9.png";
        TravelDetailActivity.start(from, new TravelInfoBean("云峰", url, "山川", "190", "4.8", "云海与日出。"));
        TravelDetailActivity detail = Robolectric.buildActivity(TravelDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TravelInfoDetailBinding b = detail.getDataBinding();
        assertEquals("云峰", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The price is wrapped in its label text, while the name, score and details appear exactly
        // as given.
        assertEquals("云峰\n参考价格:190起\n4.8\n云海与日出。\n", texts(b.rootLayout));
        // The cover comes from the URL, so the test waits until a drawable is set.
        waitUntil(() -> b.cover.getDrawable() != null);
    }
}
