// Stand-in for the AMap location SDK (not served by any registry): a fix as android.location.Location
// plus an error code (0 = a fix, non-zero = no fix) and an always empty city code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider is on, or no provider gave a fix. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** Empty: the device gives no city code, and an empty city searches everywhere. */
    public String getCityCode() {
        return "";
    }
}
