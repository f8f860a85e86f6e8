/*
 * Lets the user pick a place near their current position and returns it to the caller as the
 * activity result. initView seeds the list with a "no location" entry, then asks the AMap client
 * for a single high-accuracy fix. onLocationChanged turns a successful fix into an asynchronous
 * POI search within 1000 metres. onPoiSearched appends the places it finds to the locations list
 * that backs the adapter. Tapping any row, the first entry included, sets RESULT_OK with that
 * LocationBean under "address" and closes the screen. The launcher starts it for result with
 * request code 100.
 */
package com.solraro.yunyou.ui.friend;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.solraro.base.base.NoViewModel;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.LocationBean;

import app.base.ui.BaseActivity;
import app.databinding.LocationItemBaseBinding;
import app.databinding.RecyclerBaseBinding;

import java.util.ArrayList;
import java.util.List;

public final class LocationAroundActivity extends BaseActivity<NoViewModel, RecyclerBaseBinding>
        implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    public static final Launcher Launcher = new Launcher();

    /**
     * Created in initView and released in onDestroy.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_around;
    }

    /**
     * Backs the adapter directly, so entries added here appear once the adapter is notified. Index
     * 0 holds the "no location" entry added in initView.
     */
    public final List<LocationBean> locations = new ArrayList<>();

    public final BaseQuickAdapter<LocationBean, BaseDataBindingHolder<LocationItemBaseBinding>> adapter =
            new BaseQuickAdapter<LocationBean, BaseDataBindingHolder<LocationItemBaseBinding>>(
                    R.layout.layout_location_item, locations) {
                @Override
                public void convert(BaseDataBindingHolder<LocationItemBaseBinding> holder, LocationBean item) {
                    LocationItemBaseBinding binding = holder.getDataBinding();
                    if (binding != null) {
                        binding.setLocationInfo(item);
                    }
                    // The listener is set again on every bind, so a recycled row always returns
                    // the item it currently shows.
                    holder.itemView.setOnClickListener(view -> {
                        Intent intent = new Intent();
                        intent.putExtra("address", item);
                        LocationAroundActivity.this.setResult(Activity.RESULT_OK, intent);
                        LocationAroundActivity.this.finish();
                    });
                }
            };

    public final BaseQuickAdapter<LocationBean, BaseDataBindingHolder<LocationItemBaseBinding>> getAdapter() {
        return adapter;
    }

    public final List<LocationBean> getLocations() {
        return locations;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("所在位置");
        // Added before the search starts, so the user can decline a location even if no fix or POI
        // result ever arrives.
        locations.add(new LocationBean(0, "不使用定位", "", ""));
        RecyclerBaseBinding dataBinding = getDataBinding();
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setAdapter(getAdapter());
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        if (locationClient != null) {
            locationClient.setLocationListener(this);
        }
        if (locationOption != null) {
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        if (locationOption != null) {
            // Requests a single fix, so onLocationChanged starts at most one search per screen.
            locationOption.setOnceLocation(true);
        }
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
        }
        if (locationClient != null) {
            // Comes after the listener and options are set, so the fix is reported to this screen
            // and uses those options.
            locationClient.startLocation();
        }
    }

    public final void searchNearby(AMapLocation location) throws AMapException {
        // Uses an empty keyword and type with the fix's city code. The bound set below limits
        // results to a 1000-metre circle around the fix.
        PoiSearch.Query query = new PoiSearch.Query("", "", location.getCityCode());
        // Only the first page of up to 40 places is requested; no further pages are fetched.
        query.setPageSize(40);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int errCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int errCode) {
        // Only a non-null result is read; either way, the list keeps its opening entry.
        if (poiResult != null) {
            for (PoiItem it : poiResult.getPois()) {
                // Each place becomes an entry with 1 as its first argument, where the opening
                // entry has 0. The address joins province, city, district and snippet with no
                // separators; for example, "A", "B", "C" and "D" give "ABCD".
                getLocations().add(new LocationBean(
                        1,
                        it.getTitle(),
                        it.getCityName(),
                        "" + it.getProvinceName() + it.getCityName() + it.getAdName() + it.getSnippet()
                ));
            }
            // Needed because items went into the backing list directly, and the adapter is not
            // told of that on its own.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 marks a usable fix. A null fix or a failed one starts no search and leaves
        // only the opening entry.
        if (location != null && location.getErrorCode() == 0) {
            try {
                searchNearby(location);
            } catch (AMapException e) {
                // The listener method cannot declare the checked AMapException, so it is wrapped
                // as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fix still awaited would otherwise keep the client, and this screen as its listener.
        locationClient.onDestroy();
    }

    public static final class Launcher {
        public final void start(AppCompatActivity activity) {
            // The caller gets the chosen place in onActivityResult under request code 100, which
            // is the code StoryActivity handles.
            activity.startActivityForResult(
                    new Intent(activity, LocationAroundActivity.class),
                    100
            );
        }
    }
}
