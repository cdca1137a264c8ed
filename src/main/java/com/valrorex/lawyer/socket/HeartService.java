/*
 * Keeps a Netty TCP connection to the chat server alive while the service is bound. onBind opens
 * the connection, takes a partial wake lock and schedules a heartbeat that writes a ping frame to
 * MyApplication.mChannel every 10 seconds. onUnbind stops the heartbeat, and onDestroy shuts down
 * the event loop group and releases the lock. After a successful connect the channel is stored in
 * MyApplication.mChannel, and two seconds later a login frame carrying the saved userId and token
 * is sent. Inbound frames pass PacketDecoder and then ClientChannelHandle, while outbound frames
 * pass PacketEncoder.
 */
package com.valrorex.lawyer.socket;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.socket.chat.LoginModel;
import com.valrorex.lawyer.socket.protocol.MessageProtocol;
import com.valrorex.lawyer.socket.protocol.ProtocolConst;
import com.valrorex.lawyer.socket.protocol.codec.PacketDecoder;
import com.valrorex.lawyer.socket.protocol.codec.PacketEncoder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HeartService extends Service {
    private static final String TAG = "NS:CHAT";
    private IBinder mBinder;
    /**
     * Notification id passed to startForeground by GrayInnerService.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    /**
     * 心跳包 10000ms的时间发送一次
     */
    private static final long HEART_BEAT_RATE = 10000;
    /**
     * The no-argument Handler binds to the creating thread's looper. Services are constructed on
     * the main thread, so the heartbeat runs there.
     */
    private Handler mHandler = new Handler();

    private long sendTime = 0L;
    PowerManager.WakeLock wakeLock;

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("HeartService", "心跳包检测websocket连接状态");
            // A ping is written only while a channel is stored. Without one the runnable still
            // reschedules, so the loop runs until its callbacks are removed.
            if (MyApplication.mChannel != null) {
                byte[] content = "ping".getBytes();
                // Sent with CMD_TTL, unlike the login frame, which is built without a command
                // argument. ClientChannelHandle ignores any replies that do not use CMD_MSG.
                MessageProtocol messageProtocol = new MessageProtocol(content.length, content, ProtocolConst.CMD_TTL);

                MyApplication.mChannel.writeAndFlush(messageProtocol);

            }

            // Rescheduling itself keeps the beat at 10000 ms. removeCallbacksAndMessages in
            // onUnbind is what stops it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * One event loop group per service instance, used by connectTcp. It is shut down in onDestroy,
     * and also when a connect fails.
     */
    NioEventLoopGroup group = new NioEventLoopGroup();


    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The null check lets an instance take at most one lock, even across repeated binds.
        // PARTIAL_WAKE_LOCK keeps the CPU running while the screen is off.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (wakeLock != null) {
                // Acquired without a timeout, so it stays held until onDestroy releases it.
                wakeLock.acquire();
            }
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Connects, takes the lock, and schedules the first ping 10 s later. The system calls
        // onBind only for the first bind with a given intent, not for every client.
        connectTcp();
        acquireWakeLock();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i("tag", "unbinder====");
        if (mHandler != null) {
            // Clears every pending callback on this handler, including the heartbeat. The TCP
            // channel and the wake lock stay as they are.
            mHandler.removeCallbacksAndMessages(null);
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("tag", "onStartCommand====");
        // A start request only logs. START_NOT_STICKY means the system will not recreate the
        // service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        group.shutdownGracefully();
        // The isHeld check avoids releasing a lock that is not held, which would throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Enters the foreground with an empty Notification, then immediately leaves it and stops
     * itself. It keeps no work of its own running.
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @androidx.annotation.Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private void connectTcp() {


        try {
            Bootstrap bootstrap = new Bootstrap();

            // TCP_NODELAY sends small frames such as pings without Nagle buffering. SO_KEEPALIVE
            // enables the OS keepalive probes on an idle connection.
            bootstrap.channel(NioSocketChannel.class)
                    .group(group)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            // Inbound bytes go through the decoder before reaching
                            // ClientChannelHandle. Outbound MessageProtocol writes pass only the
                            // encoder, since the other two handlers are inbound.
                            ChannelPipeline pipeline = ch.pipeline();
                            pipeline.addLast("decoder", new PacketDecoder());
                            pipeline.addLast("encoder", new PacketEncoder());
                            pipeline.addLast(new ClientChannelHandle());

                        }
                    })
                    .connect(new InetSocketAddress(getString(R.string.server_host), 10112))
                    .addListener((ChannelFutureListener) future -> {
                        if (future.isSuccess()) {
                            // Publishing the channel here lets the heartbeat start pinging on its
                            // next tick.
                            MyApplication.mChannel = (SocketChannel) future.channel();
                            // the login goes 2 s after the connect, without holding up the channel's I/O thread
                            future.channel().eventLoop().schedule(() -> {
                                Gson gson = new Gson();
                                LoginModel model = new LoginModel();
                                // userId and token are read from shared preferences when the delay
                                // ends, not when the connect succeeds.
                                model.setUserId(SharePreferenceUtil.getInstance().getString("userId"));
                                model.setToken(SharePreferenceUtil.getInstance().getString("token"));
                                model.setLogin("1");
                                String loginJson = gson.toJson(model);
                                // Android's default charset is UTF-8, which matches the UTF-8
                                // decoding ClientChannelHandle applies to replies.
                                byte[] bytes = loginJson.getBytes();
                                // The length field is the byte count, not the character count. For
                                // example, three Chinese characters in the userId add 9 bytes to
                                // it.
                                MessageProtocol protocol = new MessageProtocol(bytes.length, bytes);
                                future.channel().writeAndFlush(protocol);
                            }, 2, TimeUnit.SECONDS);
                        } else {
                            Log.e(TAG, "connect failed");
                            // On failure the channel is closed and the whole group shut down, and
                            // no retry is scheduled here.
                            future.channel().close();
                            group.shutdownGracefully();
                        }

                    });
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }


    }


    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    MyApplication.mChatSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
