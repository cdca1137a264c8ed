// Stand-in for rtmp-rtsp-stream-client-java (com.pedro), which no registry serves: told how an
// RTSP stream connection goes.
package com.pedro.rtsp.utils;

public interface ConnectCheckerRtsp {

    void onConnectionSuccessRtsp();

    void onConnectionFailedRtsp(String reason);

    void onNewBitrateRtsp(long bitrate);

    void onDisconnectRtsp();

    void onAuthErrorRtsp();

    void onAuthSuccessRtsp();
}
