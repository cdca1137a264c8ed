/*
 * Streams the device screen to an RTSP endpoint through rtplibrary's RtspDisplay. onStartCommand
 * reads the endpoint, the screen-capture result code and its data intent from the start intent.
 * With a non-empty endpoint it stops any running stream, builds a fresh display given that result,
 * and starts streaming. Every public helper works on the single displayBase field, and the query
 * helpers return null or false while it is null. The RTSP connection callbacks only log.
 */
package com.valrorex.lawyer.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.pedro.rtplibrary.base.DisplayBase;
import com.pedro.rtplibrary.rtsp.RtspDisplay;
import com.pedro.rtsp.utils.ConnectCheckerRtsp;
import com.valrorex.lawyer.utils.ToastUtil;

public class MyDisplayService extends Service {
    private String endpoint = "";
    private int resultCode;
    /**
     * Data intent of the capture permission result. prepareStreamRtp hands it to the display
     * together with resultCode.
     */
    private Intent dataIntent = null;
    private Context contextApp;
    private DisplayBase displayBase;
    /**
     * Each callback only logs, so failures, disconnects and auth errors neither stop the stream
     * nor reach the UI.
     */
    private ConnectCheckerRtsp connectCheckerRtp = new ConnectCheckerRtsp() {
        @Override
        public void onConnectionSuccessRtsp() {
            Log.e("tag", "onConnectionSuccessRtsp");
        }

        @Override
        public void onConnectionFailedRtsp(String reason) {
            Log.e("tag", "onConnectionFailedRtsp");

        }

        @Override
        public void onNewBitrateRtsp(long bitrate) {
            Log.e("tag", "onNewBitrateRtsp");


        }

        @Override
        public void onDisconnectRtsp() {
            Log.e("tag", "onDisconnectRtsp");


        }

        @Override
        public void onAuthErrorRtsp() {
            Log.e("tag", "onAuthErrorRtsp");

        }

        @Override
        public void onAuthSuccessRtsp() {
            Log.e("tag", "onAuthSuccessRtsp");

        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky service restarted by the system gets no intent, and so nothing to stream
        if (intent == null) {
            return START_STICKY;
        }
        // These extras overwrite any values stored earlier through setData. A missing code becomes
        // 0.
        endpoint = intent.getStringExtra("endpoint");
        Log.i("tag", "data==startCommand=" + intent.<Intent>getParcelableExtra("data"));
        Log.i("tag", "data==code=" + intent.getIntExtra("code", 0));
        dataIntent = intent.getParcelableExtra("data");
        resultCode = intent.getIntExtra("code", 0);
        // Streaming starts only when the endpoint is non-empty. Otherwise the extras are just
        // stored for later.
        if (!TextUtils.isEmpty(endpoint)) {
            ToastUtil.showMsg("开始拉流");
            prepareStreamRtp();
            startStreamRtp(endpoint);
        }

        // Asks the system to recreate the service if it is killed. That restart brings a null
        // intent, which the check above handles.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Creates a display only when none exists. prepareStreamRtp replaces it on every start anyway.
     */
    public void init(Context context) {
        contextApp = context;
        if (displayBase == null) {
            displayBase = new RtspDisplay(context, true, connectCheckerRtp);
        }
    }

    /**
     * Stores the capture result for the next prepareStreamRtp. data must be non-null and carry
     * extras, because getExtras() is dereferenced for the log line.
     */
    public void setData(int code, Intent data) {
        Log.i("tag", "data==set=" + data.getExtras().toString());
        resultCode = code;
        dataIntent = data;
        Log.i("tag", "data==intent=" + dataIntent);
    }

    /**
     * Returns the display's own request intent, or null before any display has been created.
     */
    public Intent sendIntent() {
        if (displayBase != null) {
            return displayBase.sendIntent();
        } else {
            return null;
        }
    }


    public boolean isStreaming() {
        if (displayBase != null) {
            return displayBase.isStreaming();
        } else {
            return false;
        }
    }

    public boolean isRecording() {
        if (displayBase != null) {
            return displayBase.isRecording();
        } else {
            return false;
        }
    }


    public void stopStream() {
        if (displayBase != null) {
            displayBase.stopStream();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends an active stream when the service goes away.
        stopStream();

    }

    private void startStreamRtp(String url) {
        // Starts only if not already streaming and both encoders prepare. Because &&
        // short-circuits, prepareAudio is not called when prepareVideo returns false. displayBase
        // is non-null here because prepareStreamRtp assigns it just before.
        if (!displayBase.isStreaming() && displayBase.prepareVideo() && displayBase.prepareAudio()) {
            Log.i("tag", "resultCode===" + resultCode);
            Log.i("tag", "data===" + dataIntent);
            displayBase.startStream(url);
        }
    }

    private void prepareStreamRtp() {
        // Stops the current display before the field is replaced, so a running stream is not left
        // without a reference.
        stopStream();
        // A new display is built on every start, from the base context with the same connection
        // callbacks.
        displayBase = new RtspDisplay(getBaseContext(), true, connectCheckerRtp);
        if (displayBase != null) {
            Log.i("tag", "data==prapre=" + dataIntent);
            displayBase.setIntentResult(resultCode, dataIntent);
        }
    }
}
