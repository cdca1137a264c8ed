/*
 * Posts a notification whose tap opens the given activity intent. On Android O and later it first
 * registers a high-importance channel under channelId and then builds with NotificationCompat
 * using that same id; earlier versions have no channels and skip that step. Each with() call
 * returns a fresh instance tied to the passed context.
 */
package com.valrorex.lawyer.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valrorex.lawyer.R;

/**
 * 通知栏消息
 */
public class NotificationUtil {

    private Context mContext;
    private NotificationManager mManager;

    private NotificationUtil(Context context) {
        mContext = context;
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationUtil with(Context context) {
        return new NotificationUtil(context);
    }

    /**
     * 显示通知，点击打开 intent
     *
     * @param autoCancel 点击后是否自动消失
     */
    public void showNotification(Intent intent, int notifyId, String channelId, String channelName,
                                 String title, String content, boolean autoCancel) {
        // Creating a channel whose id already exists does not change its importance, so
        // IMPORTANCE_HIGH takes effect only the first time that id is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(channel);
        }
        // notifyId doubles as the request code, so each id gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes extras when an id is reused; FLAG_IMMUTABLE gives the
        // explicit mutability that newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setAutoCancel(autoCancel);
        // Posting again with the same notifyId replaces the notification already shown instead of
        // adding a second one.
        mManager.notify(notifyId, builder.build());
    }
}
