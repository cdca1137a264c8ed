/*
 * Keeps a WebSocket chat connection alive for bound clients and turns incoming messages into
 * calls, events and notifications. Binding creates the shared client stored in
 * MyApplication.mChatSocketClient, connects it on a worker thread and starts a 10-second heartbeat
 * on a Handler. Unbinding closes the client, nulls the shared field and cancels the heartbeat;
 * destruction also closes the client. Each heartbeat recreates a missing client, reconnects a
 * closed one, or sends a keep-alive frame. Incoming text with a resultCode of "0" is ignored, and
 * anything else goes through parseJson, which either opens the voice call screen or posts a chat
 * event and a notification.
 */
package com.valrorex.lawyer.socket;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.bean.chatBean.ChatBean;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.message.VoiceCallActvity;
import com.valrorex.lawyer.utils.FileUtils;
import com.valrorex.lawyer.utils.NotificationUtil;
import com.valrorex.lawyer.utils.ToastUtil;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JWebSocketClientService extends Service {
    public ChatSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private final static int GRAY_SERVICE_ID = 1001;

    //灰色保活
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters the foreground with the shared id 1001 and an empty Notification, then at
            // once leaves the foreground, removes that notification and stops this service, so it
            // ends right after each start command.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * 用于在线状态心跳
     */
    private static final long HEART_BEAT_RATE = 1 * 10 * 1000;
    /**
     * Built once when the service instance is created, so MyApplication.userInfoModel must already
     * be set at that moment; the user id becomes the last path segment after /ws/chat/ on port
     * 10101.
     */
    private URI uri = URI.create("ws://" + MyApplication.getInstance().getString(R.string.server_host) + ":10101/ws/chat/" + MyApplication.userInfoModel.getUserId());


    PowerManager.WakeLock wakeLock;//锁屏唤醒


    /**
     * Creates and acquires a partial wake lock only when wakeLock is still null, so repeated calls
     * keep a single lock instead of stacking new ones.
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind replaces the shared client with a new one and starts connecting; the first
        // heartbeat check runs 10 000 ms later (1 * 10 * 1000).
        initSocketClient();
        //开启心跳检测
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing sets MyApplication.mChatSocketClient to null, so the pending heartbeat must also
        // be removed, or its next run would see null and open a fresh connection.
        closeConnect();
        Log.i("tag", "unbinder====");
        if (mHandler != null) {
            // Passing null removes every pending callback and message on this Handler, which here
            // means the heartbeat.
            mHandler.removeCallbacksAndMessages(null);
        }
        return super.onUnbind(intent);
    }

    public JWebSocketClientService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("tag", "onStartCommand====");
        // Start requests only log; the connection exists only while the service is bound, and
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        closeConnect();
        super.onDestroy();
    }

    /**
     * Returns the application-wide client set by initSocketClient, not the client field, and can
     * be null before the first bind or after closeConnect.
     */
    public ChatSocketClient getClient() {
        return MyApplication.mChatSocketClient;
    }

    public class JWebSocketClientBinder extends Binder {
        /**
         * Lets binding components call this service instance directly, for example to use sendMsg
         * or getClient.
         */
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    private void initSocketClient() {
        // The anonymous client filters frames: a JSON object whose resultCode is "0" is ignored,
        // while any other resultCode, a missing resultCode, or text that is not JSON at all falls
        // through to parseJson.
        MyApplication.mChatSocketClient = new ChatSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                Log.i("NS:CHAT", message);
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String resultCode = jsonObject.getString("resultCode");
                    if (resultCode.equals("0")) {

                    } else {
                        parseJson(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    parseJson(message);
                }
            }
        };
        // Connecting happens on a separate thread, so this method returns before the socket is
        // open.
        connect();
    }

    private void parseJson(String message) {

        // The raw frame is converted with FileUtils.base64ToStr, and the result must be a JSON
        // object with type and context; any missing key throws JSONException, which is caught
        // below, so the message is dropped after a stack trace.
        String result = FileUtils.base64ToStr(message);
        Log.i("NS:CHAT", "result====" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String type = jsonObject.getString("type");
            String context = jsonObject.getString("context");
            // A type of "NS:CALL" carries the call URL in context and opens VoiceCallActvity with
            // type "2"; FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
            // Service context rather than an Activity.
            if (type.equals("NS:CALL")) {
                Log.i("tag", "url===" + context);


                ToastUtil.showMsg("跳转");
                Intent call = new Intent(getBaseContext(), VoiceCallActvity.class);
                call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                call.putExtra("type", "2");
                call.putExtra("url", context);
                startActivity(call);


            } else {
                // Every other type must also carry target, time, fileName, numeric fileSize and
                // voiceSize, plus a from object with userId, username and headImg; all of these
                // are copied into a ChatBean.
                String target = jsonObject.getString("target");
                String time = jsonObject.getString("time");
                String fileName = jsonObject.getString("fileName");
                long fileSize = jsonObject.getLong("fileSize");
                long voiceSize = jsonObject.getLong("voiceSize");
                JSONObject fromObject = jsonObject.getJSONObject("from");
                String userId = fromObject.getString("userId");
                String userName = fromObject.getString("username");
                String headImg = fromObject.getString("headImg");
                ChatBean chatBean = new ChatBean();
                chatBean.setType(type);
                chatBean.setTarget(target);
                chatBean.setContext(context);
                chatBean.setTime(time);
                chatBean.setFileName(fileName);
                chatBean.setFileSize(fileSize);
                chatBean.setVoiceSize(voiceSize);
                ChatBean.FromBean fromBean = new ChatBean.FromBean();
                fromBean.setUserId(userId);
                fromBean.setUsername(userName);
                fromBean.setHeadImg(headImg);
                chatBean.setFrom(fromBean);
                Log.i("NS:CHAT", "headImg===" + chatBean.getFrom().getHeadImg());


                // Subscribers receive the decoded JSON string under "chat_message", not the
                // ChatBean, which is used only to fill the notification below.
                EventBus.getDefault().post(new MessageEvent("chat_message", result));


                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("id", chatBean.getFrom().getUserId());
                // The notification intent opens ChatActivity with the sender's userId as the id
                // extra, and the sender's username and the message context are passed in for
                // display.
                NotificationUtil.with(this).showNotification(intent, 1, "111", "系统通知", chatBean.getFrom().getUsername(), chatBean.getContext(), true);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void connect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // connectBlocking waits on this worker thread until the handshake finishes,
                    // keeping the calling thread free; it connects whatever client the static
                    // field holds when the thread runs.
                    MyApplication.mChatSocketClient.connectBlocking();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public void sendMsg(String msg) {
        // Messages are silently dropped when no client exists, for example after an unbind.
        if (null != MyApplication.mChatSocketClient) {

            Log.e("JWebSocketClientService", "发送的消息：" + msg);
            MyApplication.mChatSocketClient.send(msg);
        }
    }

    private void closeConnect() {
        try {
            if (null != MyApplication.mChatSocketClient) {
                // Both the underlying connection and the client are closed; any exception is only
                // printed, and the finally block clears the shared field in every case, so later
                // checks see no client.
                MyApplication.mChatSocketClient.getConnection().close();
                MyApplication.mChatSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MyApplication.mChatSocketClient = null;
        }
    }


    private void checkLockAndShowNotification(String message) {
        KeyguardManager km = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        // When the keyguard is active and the screen is off, a wake-up lock is acquired and
        // released at once just to turn the screen on; the notification is sent in both branches.
        if (km.inKeyguardRestrictedInputMode()) {
            //获取电源管理器对象
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                wl.acquire();  //点亮屏幕
                wl.release();  //任务结束后释放
            }
            sendNotification(message);
        } else {
            sendNotification(message);
        }
    }

    private void sendNotification(String message) {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, and notify id 1
        // replaces any earlier notification from this method instead of stacking them.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.launcher)
                .setContentTitle("服务器")
                .setContentText(message)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .build();

        manager.notify(1, notification);
    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // Pending heartbeat callbacks are cleared before reconnecting; when this is called from
        // the heartbeat itself, that runnable reposts itself afterward, so checks still continue
        // every 10 seconds.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    // reconnectBlocking runs on its own thread so the heartbeat's Handler thread
                    // is not blocked while the handshake runs.
                    MyApplication.mChatSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private long sendTime = 0L;

    /**
     * Created when the service is constructed, which Android does on the main thread, so heartbeat
     * checks run on the main looper.
     */
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            if (MyApplication.mChatSocketClient != null) {
                // A closed client has its connection closed and is reconnected on a worker thread;
                // an open one is sent a fixed keep-alive string, and any send error is only
                // printed.
                if (MyApplication.mChatSocketClient.isClosed()) {
                    MyApplication.mChatSocketClient.getConnection().close();
                    reconnectWs();
                } else {

                    try {
                        MyApplication.mChatSocketClient.send("cGluZw==");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //如果client已为空，重新初始化连接
                MyApplication.mChatSocketClient = null;
                // A null client, as left by closeConnect, is replaced and connected, so the
                // heartbeat also recovers the connection if it is closed while the service is
                // still bound.
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
}
