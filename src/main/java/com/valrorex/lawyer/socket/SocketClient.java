/*
 * Thread subclass holding a Netty NIO event loop group and fixed host, port and log tag; run only
 * delegates to Thread.run.
 */
package com.valrorex.lawyer.socket;

import io.netty.channel.nio.NioEventLoopGroup;

public class SocketClient extends Thread {
    private final static String HOST = "192.168.124.20";
    private final static int PORT = 10112;
    private final static String TAG = "NS:CHAT";
    NioEventLoopGroup group = new NioEventLoopGroup();

    @Override
    public void run() {
        super.run();
    }
}
