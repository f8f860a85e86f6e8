// Stand-in for the AMap location SDK (not served by any registry): how AMapLocationClient looks for
// a fix. The mode picks the providers; this stand-in always takes one fix.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors,
        /** GPS and network. */
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    /** Ignored: this stand-in always takes one fix. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }
}
