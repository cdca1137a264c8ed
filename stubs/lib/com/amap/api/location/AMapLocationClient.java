// Stand-in for the AMap location SDK (com.amap.api.location), which needs native libraries and
// AMap's servers and cannot run here: the client that delivers location results to its listener on
// the main thread, the first a moment after startLocation() (as a device needs a while to get a fix),
// then one every interval until stopLocation(). The fix is the one named in amap-location.properties
// (next to this class on the classpath); a system property "amap.location.<key>" overrides a key.
// Keys: latitude, longitude, adCode, province, city, address. Without latitude and longitude every
// answer is an error.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AMapLocationClient {
    // 没有定位信息时的错误码
    public static final int ERROR_NO_FIX = 13;
    // 第一次定位结果前的等待（毫秒）
    private static final long FIRST_FIX_DELAY = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(locate());
            }
            if (mStarted) {
                mHandler.postDelayed(this, mOption.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocateTask);
        mStarted = true;
        mHandler.postDelayed(mLocateTask, FIRST_FIX_DELAY);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocateTask);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static AMapLocation locate() {
        Properties settings = new Properties();
        InputStream in = AMapLocationClient.class.getResourceAsStream("amap-location.properties");
        if (in != null) {
            try {
                settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                in.close();
            } catch (IOException e) {
                // 读不了就当没有设置
            }
        }
        AMapLocation location = new AMapLocation("amap");
        String latitude = setting(settings, "latitude");
        String longitude = setting(settings, "longitude");
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            location.setErrorCode(ERROR_NO_FIX);
            location.setErrorInfo("no location fix set (amap-location.properties / amap.location.*)");
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setAdCode(setting(settings, "adCode"));
        location.setProvince(setting(settings, "province"));
        location.setCity(setting(settings, "city"));
        location.setAddress(setting(settings, "address"));
        return location;
    }

    private static String setting(Properties settings, String key) {
        return System.getProperty("amap.location." + key, settings.getProperty(key, "")).trim();
    }
}
