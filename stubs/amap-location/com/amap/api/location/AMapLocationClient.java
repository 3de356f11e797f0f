// Stand-in for the AMap location SDK's AMapLocationClient: the device's location, not rebuilt
// (the served SDK gets a GPS fix here, but its province and city only from AMap's servers).
// startLocation reports one result on the main thread and stops, as the SDK's once mode does: the
// fix that the Java system properties amap.location.latitude, amap.location.longitude,
// amap.location.province and amap.location.city name, or errorCode 13 (no fix) without a
// latitude and longitude. The options are not read.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            started = false;
            if (listener != null) listener.onLocationChanged(fix());
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    /** The device's location now, or null when it has none. */
    public AMapLocation getLastKnownLocation() {
        AMapLocation l = fix();
        return l.errorCode == 0 ? l : null;
    }

    private static AMapLocation fix() {
        AMapLocation l = new AMapLocation("gps");
        String lat = System.getProperty("amap.location.latitude"), lng = System.getProperty("amap.location.longitude");
        if (lat == null || lng == null) {
            l.errorCode = 13;
            return l;
        }
        l.setLatitude(Double.parseDouble(lat));
        l.setLongitude(Double.parseDouble(lng));
        l.province = System.getProperty("amap.location.province", "");
        l.city = System.getProperty("amap.location.city", "");
        return l;
    }
}
