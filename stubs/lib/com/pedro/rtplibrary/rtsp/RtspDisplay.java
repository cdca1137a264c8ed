// Stand-in for rtmp-rtsp-stream-client-java (com.pedro), which no registry serves: screen streaming
// over RTSP; failures go to the ConnectCheckerRtsp.
package com.pedro.rtplibrary.rtsp;

import android.content.Context;

import com.pedro.rtplibrary.base.DisplayBase;
import com.pedro.rtsp.utils.ConnectCheckerRtsp;

public class RtspDisplay extends DisplayBase {
    private final ConnectCheckerRtsp connectCheckerRtsp;

    public RtspDisplay(Context context, boolean useOpengl, ConnectCheckerRtsp connectCheckerRtsp) {
        super(context);
        this.connectCheckerRtsp = connectCheckerRtsp;
    }

    @Override
    protected void onFailed(String reason) {
        connectCheckerRtsp.onConnectionFailedRtsp(reason);
    }
}
