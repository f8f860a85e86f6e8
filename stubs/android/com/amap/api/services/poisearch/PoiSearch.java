// Stand-in for the AMap POI search SDK and its server (not served by any registry): the places come
// from the data file amap_pois.json beside this class (a handful around one city); searchPOIAsyn
// keeps those inside the SearchBound circle (haversine distance), nearest first, cuts the page the
// Query asks for (pageNum counts from 1) and reports it to the listener on the main thread. The
// keyword, type and city of the Query are ignored: the data file holds one area only.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    /** The data file, beside this class; read with getResourceAsStream. */
    public static final String POI_ASSET = "amap_pois.json";

    private static final double EARTH_RADIUS_METERS = 6371000d;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /** Declares AMapException as the SDK's constructor does; this stand-in never throws it. */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        PoiResult result;
        int code;
        try {
            result = new PoiResult(search());
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (IOException | JSONException e) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        final PoiResult poiResult = result;
        final int rCode = code;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(poiResult, rCode);
            }
        });
    }

    private ArrayList<PoiItem> search() throws IOException, JSONException {
        JSONArray places = new JSONArray(readAsset());
        List<Object[]> found = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            double latitude = place.getDouble("latitude");
            double longitude = place.getDouble("longitude");
            double distance = bound == null ? 0 : distanceMeters(bound.center, latitude, longitude);
            if (bound != null && distance > bound.radiusInMeters) {
                continue;
            }
            PoiItem item = new PoiItem(place.optString("title"), place.optString("snippet"));
            item.setProvinceName(place.optString("provinceName"));
            item.setCityName(place.optString("cityName"));
            item.setAdName(place.optString("adName"));
            found.add(new Object[]{distance, item});
        }
        Collections.sort(found, (a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        int pageSize = query.pageSize > 0 ? query.pageSize : 20;
        int from = (Math.max(1, query.pageNum) - 1) * pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            page.add((PoiItem) found.get(i)[1]);
        }
        return page;
    }

    private static String readAsset() throws IOException {
        try (InputStream in = PoiSearch.class.getResourceAsStream(POI_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static double distanceMeters(LatLonPoint center, double latitude, double longitude) {
        double lat1 = Math.toRadians(center.getLatitude());
        double lat2 = Math.toRadians(latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(longitude - center.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private int pageSize = 20;
        private int pageNum = 1;

        /** The keyword, type and city are ignored. */
        public Query(String query, String ctgr, String city) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }
}
