// Stand-in for the AMap location SDK (not served by any registry): receives the fix (or the
// failure) that AMapLocationClient produced.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
