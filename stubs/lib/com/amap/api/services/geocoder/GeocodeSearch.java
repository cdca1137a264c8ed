// Stand-in for the AMap search SDK (com.amap.api.services), which needs AMap's servers and cannot
// run here: looks addresses up.
// There is no geocoding service here, so every lookup is answered (on the main thread) with no
// places and code 1804 (AMap's "cannot reach the service" class of error; 1000 would be success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class GeocodeSearch {
    public static final int CODE_NO_SERVICE = 1804;
    private OnGeocodeSearchListener mListener;

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGeocodeSearched(new GeocodeResult(query, new ArrayList<GeocodeAddress>()), CODE_NO_SERVICE);
                }
            }
        });
    }
}
