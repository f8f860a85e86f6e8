/*
 * Checks the plan detail screen under Robolectric. A TravelWishInfo with two steps is handed to
 * WishDetailActivity.Companion.start from a bare activity, and the intent that call starts is
 * replayed into a real WishDetailActivity. The bound views are then read back: the header texts,
 * the step rows in list order, and which step rows show a picture. Last, the test waits until both
 * the background and the first step's picture have drawables from the server's files URL.
 */
package com.solraro.yunyou.ui.find;

import static com.solraro.yunyou.TestSupport.texts;
import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WishDetailBinding;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.TravelStep;
import com.solraro.yunyou.bean.TravelWishInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: the plan detail screen shows the plan's header and its steps in order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WishDetailActivityTest {
    @Test
    public void headerAndStepsWithTheirPictures() {
        // The picture URL points at the server from TestSupport.server(), so the drawable checks
        // at the end depend on that file being served.
        String pic = TestSupport.server().baseUrl() + "files/seed-12.png";
        // The first step reuses pic while the second has an empty picture path; that difference is
        // what the VISIBLE and GONE checks below rely on.
        TravelWishInfo wish = new TravelWishInfo("浙江省杭州市西湖区", "2030-01-02 10:00:00", 7, pic,
                new ArrayList<>(Arrays.asList(new TravelStep("第1步", "08:30", "高铁", "到杭州", pic),
                        new TravelStep("第2步", "14:00", "步行", "游西湖", ""))), "2030-05-01", 3);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WishDetailActivity.Companion.start(from, wish);
        // getNextStartedActivity takes the intent that start queued on the shadow of from, so the
        // screen is built with exactly the extras start put in.
        WishDetailActivity detail = Robolectric.buildActivity(WishDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        WishDetailBinding b = (WishDetailBinding) detail.getDataBinding();

        assertEquals("心愿详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("计划到达目的地:浙江省杭州市西湖区\n计划出发时间:2030-05-01\n创建时间:2030-01-02 10:00:00\n",
                texts(b.timewishtips) + texts(b.timewishtips1) + texts(b.timewishtips2));
        RecyclerView steps = b.wishList;
        // Rows are laid out after setup, so the test waits for two children before getChildAt(0)
        // and getChildAt(1) are read.
        waitUntil(() -> steps.getChildCount() == 2);
        assertEquals("第1步\n时间：\n08:30\n出行方式：\n高铁\n到杭州\n", texts(steps.getChildAt(0)));
        assertEquals("第2步\n时间：\n14:00\n出行方式：\n步行\n游西湖\n", texts(steps.getChildAt(1)));
        ImageView first = steps.getChildAt(0).findViewById(R.id.iv_step_image);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, steps.getChildAt(1).findViewById(R.id.iv_step_image).getVisibility());
        waitUntil(() -> first.getDrawable() != null && b.bgImage.getDrawable() != null);
    }
}
