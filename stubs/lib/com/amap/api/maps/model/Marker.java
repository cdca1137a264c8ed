// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which needs native libraries and AMap's
// servers and cannot run here: a marker on the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions mOptions;
    private boolean mInfoWindowShown;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    /**
     * The marker has no title or snippet here, so the info window has nothing to show; only the
     * state is kept.
     */
    public void showInfoWindow() {
        mInfoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }
}
