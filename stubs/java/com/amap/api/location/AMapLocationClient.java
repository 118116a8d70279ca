// Stand-in for AMap location SDK's AMapLocationClient: locates through Android's LocationManager (GPS and network providers), with no AMap servers behind it.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * startLocation: when the option allows the cache and is not "once, latest", the newest last known
 * fix of the providers is delivered at once (type LOCATION_TYPE_LAST_KNOWN); a one-shot request
 * stops there. Otherwise updates are asked of the GPS and network providers on the main looper
 * (GPS first if gpsFirst) and each fix is delivered; a one-shot request then stops, or fails with
 * ERROR_CODE_FAILURE_LOCATION after httpTimeOut. A SecurityException (no permission) is delivered
 * as ERROR_CODE_FAILURE_LOCATION_PERMISSION. With needAddress, the address fields come from
 * Geocoder on a worker thread (empty when it has no answer). Listeners are called on the main thread.
 */
public class AMapLocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(location, LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_NETWORK);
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
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopLocation();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "location timed out",
                    "no fix within " + option.getHttpTimeOut() + " ms");
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        List<String> providers = providers();
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider", "the device has no GPS or network provider");
            return;
        }
        try {
            if (option.isLocationCacheEnable() && !(option.isOnceLocation() && option.isOnceLocationLatest())) {
                Location lastKnown = null;
                for (String provider : providers) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                        lastKnown = location;
                    }
                }
                if (lastKnown != null) {
                    deliver(lastKnown, AMapLocation.LOCATION_TYPE_LAST_KNOWN);
                    if (option.isOnceLocation()) {
                        return;
                    }
                }
            }
            started = true;
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
            if (option.isOnceLocation()) {
                mainHandler.postDelayed(timeout, option.getHttpTimeOut());
            }
        } catch (SecurityException e) {
            stopLocation();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission", String.valueOf(e.getMessage()));
        }
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(timeout);
        if (started) {
            started = false;
            locationManager.removeUpdates(updates);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The GPS and network providers the device has, in the order the option asks. */
    private List<String> providers() {
        List<String> all = locationManager.getAllProviders();
        List<String> providers = new ArrayList<>();
        String first = option.isGpsFirst() ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = option.isGpsFirst() ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (all.contains(first)) {
            providers.add(first);
        }
        if (all.contains(second)) {
            providers.add(second);
        }
        return providers;
    }

    private void deliver(Location location, int locationType) {
        final AMapLocation aMapLocation = new AMapLocation(location, locationType);
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            post(aMapLocation);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        aMapLocation.setAddress(addresses.get(0));
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // no address: the fields stay empty
                }
                post(aMapLocation);
            }
        }).start();
    }

    private void fail(int errorCode, String errorInfo, String detail) {
        post(new AMapLocation(errorCode, errorInfo, detail));
    }

    private void post(final AMapLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
