// Stand-in for the AMap location SDK (com.amap.api.location), which needs native libraries and
// AMap's servers and cannot run here: receives each fix (or failure).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation amapLocation);
}
