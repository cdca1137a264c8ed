// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which needs native libraries and AMap's
// servers and cannot run here: a plain view in place of
// the map. It draws no map tiles (there are none here), only a grid that moves with the camera,
// the markers at their places (Web Mercator at the camera's zoom) and the camera's centre.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private static final float TILE = 256;
    private final AMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMap = new AMap(this);
        mDensity = getResources().getDisplayMetrics().density;
    }

    /**
     * These lifecycle calls do nothing in this stub, unlike the AMap SDK, where the activity must
     * forward onCreate, onResume, onPause and onDestroy to the MapView to start, pause and release
     * its map rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private double worldSize() {
        return TILE * mDensity * Math.pow(2, mMap.getCameraZoom());
    }

    private double toWorldX(LatLng latLng) {
        return (latLng.longitude + 180) / 360 * worldSize();
    }

    private double toWorldY(LatLng latLng) {
        double lat = Math.toRadians(latLng.latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        LatLng target = mMap.getCameraTarget();
        double centerX = toWorldX(target);
        double centerY = toWorldY(target);
        float halfW = getWidth() / 2f;
        float halfH = getHeight() / 2f;

        // 网格随相机移动
        float tile = TILE * mDensity;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.rgb(0xdd, 0xd8, 0xd0));
        float startX = (float) (halfW - centerX % tile);
        float startY = (float) (halfH - centerY % tile);
        for (float x = startX % tile; x < getWidth(); x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
        for (float y = startY % tile; y < getHeight(); y += tile) {
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }

        for (Marker marker : mMap.getMarkers()) {
            LatLng position = marker.getOptions().getPosition();
            if (position == null) {
                continue;
            }
            float x = (float) (toWorldX(position) - centerX + halfW);
            float y = (float) (toWorldY(position) - centerY + halfH);
            Bitmap icon = marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap();
            if (icon != null) {
                // 图标底部中点对准位置
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.RED);
                canvas.drawCircle(x, y - 8 * mDensity, 8 * mDensity, mPaint);
            }
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(10 * mDensity);
        canvas.drawText(String.format("%.5f, %.5f  z%.0f", target.latitude, target.longitude, mMap.getCameraZoom()),
                4 * mDensity, getHeight() - 4 * mDensity, mPaint);
    }
}
