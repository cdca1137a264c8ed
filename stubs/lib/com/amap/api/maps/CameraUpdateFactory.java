// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which needs native libraries and AMap's
// servers and cannot run here: makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
