/*
 * Robolectric test of the Home tab of MainActivity against a local test server. It waits for the
 * banner, icon grid and category tabs to load and checks their contents. It then drives paging and
 * refresh of the first category and checks that taps on hot rows, icons and the banner open
 * TravelDetailActivity with the tapped entry. It ends by clearing the tab list to check that a
 * pull with no tabs just stops.
 */
package app.ui.home;

import static com.solraro.yunyou.TestSupport.texts;
import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.FragmentHomeBinding;
import app.manager.UserStorage;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solraro.yunyou.TestSupport;
import com.solraro.yunyou.bean.TravelInfoBean;
import com.solraro.yunyou.ui.MainActivity;
import com.solraro.yunyou.ui.home.TravelDetailActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the Home tab of MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity main;
    private int deliveries;

    @Before
    public void setUp() {
        TestSupport.server();
        UserStorage.instance.clearUser();
    }

    @Test
    public void bannerIconsTabsPagesRefreshAndTaps() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.firstFragment;
        FragmentHomeBinding b = home.getDataBinding();
        // All three parts load on their own, so the wait covers each: three tabs, three banner
        // entries and five icons.
        waitUntil(() -> b.tabLayout.getTabCount() == 3 && b.banner.getAdapter() != null && b.banner.getRealCount() == 3
                && b.iconRecyclerView.getChildCount() == 5);
        assertEquals("湖畔春光", ((TravelInfoBean) b.banner.getAdapter().getData(0)).getName());
        assertEquals("景点\n酒店\n美食\n门票\n攻略\n", texts(b.iconRecyclerView));
        assertEquals("古镇", b.tabLayout.getTabAt(2).getText().toString());

        HomeChildFragment first = (HomeChildFragment) home.getFragments().get(0);
        RecyclerView hot = first.getDataBinding().rvHot;
        waitUntil(() -> hot.getChildCount() == 3);
        first.getViewModel().getTypeTravelListLiveData().observeForever(list -> deliveries++);
        // observeForever hands over the current list at once, so the counter is reset after
        // registering and counts only new deliveries.
        deliveries = 0;
        // page 2 of a three-entry category adds nothing; a pull on the home page starts the current tab over
        first.getDataBinding().childRef.autoLoadMore();
        // The empty page 2 still delivers once, and the list keeps its three rows.
        waitUntil(() -> deliveries == 1);
        settle();
        assertEquals(RefreshState.None, first.getDataBinding().childRef.getState());
        assertEquals(3, hot.getAdapter().getItemCount());
        // A pull on the outer layout reloads the selected tab, giving a second delivery of the
        // same three rows.
        b.refreshLayout.autoRefresh();
        waitUntil(() -> deliveries == 2);
        settle();
        assertEquals(RefreshState.None, b.refreshLayout.getState());
        assertEquals(3, hot.getAdapter().getItemCount());

        assertEquals("云峰", opened(hot.getChildAt(0)));
        assertEquals("攻略", opened(b.iconRecyclerView.getChildAt(4)));
        ViewPager2 pager = b.banner.getViewPager2();
        // The pager position maps to an entry through getRealData; the holder shown at that
        // position has its image tapped.
        RecyclerView.ViewHolder shown = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        TravelInfoBean item = (TravelInfoBean) b.banner.getAdapter().getRealData(pager.getCurrentItem());
        assertEquals(item.getName(), opened(((com.youth.banner.holder.BannerImageHolder) shown).imageView));

        // Selecting the second tab loads that category in its own child fragment.
        b.tabLayout.getTabAt(1).select();
        HomeChildFragment lakes = (HomeChildFragment) home.getFragments().get(1);
        waitUntil(() -> lakes.getDataBinding().rvHot.getChildCount() == 3);
        assertTrue(texts(lakes.getDataBinding().rvHot).contains("镜湖"));

        // with no tabs (none yet, or an empty list) a pull just ends
        home.getViewModel().getHomeTabLiveData().setValue(Collections.emptyList());
        b.refreshLayout.autoRefresh();
        settle();
        assertEquals(RefreshState.None, b.refreshLayout.getState());
    }

    /** Lets the refresh layouts' closing animations run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Taps the view, asserts that the detail screen was started, and answers the name of the entry
     * it was given.
     */
    private String opened(View tapped) {
        tapped.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TravelDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.<TravelInfoBean>getParcelableExtra("travel").getName();
    }
}
