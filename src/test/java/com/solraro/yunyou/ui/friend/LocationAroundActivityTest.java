/*
 * Checks LocationAroundActivity, the place picker, against Robolectric's shadowed LocationManager.
 * setUp grants both location permissions and keeps the shadow so each test can enable GPS and feed
 * fixes. One test sets a last known fix before the screen is built and expects the no-place row
 * plus four nearby places, with the tapped row returned as the result. The other builds the screen
 * with no provider, then with GPS enabled feeds two fixes and checks the list is filled only once.
 */
package com.solraro.yunyou.ui.friend;

import static com.solraro.yunyou.TestSupport.texts;
import static com.solraro.yunyou.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.solraro.yunyou.bean.LocationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** Job 11: the place picker, one fix near the West Lake places of the POI data file. */
@RunWith(RobolectricTestRunner.class)
public class LocationAroundActivityTest {
    private ShadowLocationManager gps;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void listsPlacesWithinOneKilometreAfterNoPlaceAndReturnsTheChoice() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known fix is set before the screen is built; it is the only fix this test
        // gives.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        LocationAroundActivity picker = Robolectric.buildActivity(LocationAroundActivity.class).setup().get();
        RecyclerView list = picker.getDataBinding().recyclerView;
        // Five rows: the no-place row first, then four places.
        waitUntil(() -> list.getChildCount() == 5);
        // nearest first; 湖滨公园 (1.2 km) is left out
        assertTrue(texts(list), texts(list).matches("不使用定位\n断桥残雪\n.*\n白堤\n浙江省杭州市西湖区北山街与孤山路之间\n宝石山\n.*\n孤山\n.*\n"));

        // Index 2 is 白堤, after the no-place row and 断桥残雪.
        list.getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(new LocationBean(1, "白堤", "杭州市", "浙江省杭州市西湖区北山街与孤山路之间"),
                shadowOf(picker).getResultIntent().getParcelableExtra("address"));
    }

    /** Without a provider only "no place" is offered, and it comes back as the type-0 row; a later fix makes no second search. */
    @Test
    public void noFixLeavesNoPlaceAndASecondFixIsIgnored() {
        LocationAroundActivity picker = Robolectric.buildActivity(LocationAroundActivity.class).setup().get();
        // Idling the main looper lets pending start-up work run, so the item count reflects a
        // screen that found no provider.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.getDataBinding().recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // The no-place row comes back as a LocationBean of type 0 with empty city and address.
        assertEquals(new LocationBean(0, "不使用定位", "", ""), shadowOf(picker).getResultIntent().getParcelableExtra("address"));

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationAroundActivity waiting = Robolectric.buildActivity(LocationAroundActivity.class).setup().get();
        gps.simulateLocation(fix());
        waitUntil(() -> waiting.getLocations().size() == 5);
        // A second, identical fix after the list is filled; with the looper idled, the count must
        // stay at five rather than rows being added again.
        gps.simulateLocation(fix());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, waiting.getDataBinding().recyclerView.getAdapter().getItemCount());
    }

    private static Location fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The same coordinates on every call, so both tests see the same set of places.
        location.setLatitude(30.2580);
        location.setLongitude(120.1500);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
