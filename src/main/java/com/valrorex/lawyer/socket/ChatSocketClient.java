/*
 * WebSocket client using the RFC 6455 draft. Its open and message callbacks do nothing, so it only
 * logs close reasons and error messages, and connecting or reconnecting is driven by its caller.
 */
package com.valrorex.lawyer.socket;

import android.util.Log;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class ChatSocketClient extends WebSocketClient {

    public ChatSocketClient(URI uri) {
        super(uri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handShakeData) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("NS:CHAT ->close== ", reason);
    }

    @Override
    public void onError(Exception ex) {
        // String.valueOf turns a null exception message into the text null before it reaches
        // Log.e.
        Log.e("NS:CHAT -> ", String.valueOf(ex.getMessage()));
    }
}
