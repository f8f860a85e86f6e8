// Stand-in for the AMap location SDK (not served by any registry): takes one fix from Android's
// LocationManager (the newest last known location of the providers the mode allows, else a single
// update) and hands it to the listener on the main thread as an AMapLocation; without permission or
// without a provider the listener gets an AMapLocation with a non-zero error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener pending;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * This stub takes one fix and then stops: a last known location, however old, or a single
     * update from Android's LocationManager. This is unlike the AMap SDK, whose client by default
     * keeps locating at the option's interval until stopLocation.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        try {
            Location best = null;
            String enabled = null;
            for (String provider : providers) {
                if (manager == null || !manager.isProviderEnabled(provider)) {
                    continue;
                }
                if (enabled == null) {
                    enabled = provider;
                }
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(new AMapLocation(best));
            } else if (enabled != null) {
                manager.requestSingleUpdate(enabled, pending = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(new AMapLocation(location));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
            } else {
                deliverError(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            }
        } catch (SecurityException e) {
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
    }

    /** Drops the listener and the single update still awaited, if any. */
    public void onDestroy() {
        listener = null;
        if (pending != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(pending);
        }
    }

    private void deliverError(int errorCode) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(errorCode);
        deliver(location);
    }

    private void deliver(final AMapLocation location) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
