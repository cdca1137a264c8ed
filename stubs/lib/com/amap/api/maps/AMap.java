// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which needs native libraries and AMap's
// servers and cannot run here: the map controller of a
// MapView: keeps the camera (centre, zoom) and the markers, and has the view redrawn.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mMapView;
    // 默认视野：北京
    private LatLng mTarget = new LatLng(39.90923, 116.397428);
    private float mZoom = 10;
    private final List<Marker> mMarkers = new ArrayList<>();

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        mTarget = update.target;
        mZoom = update.zoom;
        mMapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    public LatLng getCameraTarget() {
        return mTarget;
    }

    public float getCameraZoom() {
        return mZoom;
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }
}
