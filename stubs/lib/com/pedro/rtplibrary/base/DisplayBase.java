// Stand-in for rtmp-rtsp-stream-client-java (com.pedro), which no registry serves: streams the
// screen. The screen capture intent is the system's, but the video/audio encoders of the library
// are not here, so prepareVideo / prepareAudio fail and say so through the connect checker.
package com.pedro.rtplibrary.base;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

public abstract class DisplayBase {
    protected Context context;
    private int resultCode;
    private Intent data;

    public DisplayBase(Context context) {
        this.context = context;
    }

    /**
     * Reports a failure to whoever listens for this stream.
     */
    protected abstract void onFailed(String reason);

    public Intent sendIntent() {
        MediaProjectionManager manager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        return manager.createScreenCaptureIntent();
    }

    public void setIntentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean prepareVideo() {
        onFailed("no screen video encoder here (resultCode " + resultCode + ")");
        return false;
    }

    public boolean prepareAudio() {
        onFailed("no audio encoder here");
        return false;
    }

    public void startStream(String url) {
        onFailed("stream to " + url + " not started: encoders not prepared");
    }

    // 这里从不开始推流
    public boolean isStreaming() {
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    public void stopStream() {
    }
}
