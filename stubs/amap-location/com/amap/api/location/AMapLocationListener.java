// Stand-in for the AMap location SDK's AMapLocationListener: gets the result of each location.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
