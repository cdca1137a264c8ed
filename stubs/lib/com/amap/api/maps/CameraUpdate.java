// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which needs native libraries and AMap's
// servers and cannot run here: a camera move: the
// new centre and zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
