/*
 * Downloads a file on the IntentService worker thread, one queued intent at a time. onHandleIntent
 * first builds a notification and then passes the intent's url and file name to HttpUtils, which
 * saves the file under a Wanlv folder on external storage. Results are posted as EventBus
 * MessageEvents from the download listener rather than returned. updateNotificationManager,
 * notification and tittle are fields shared by the notification builders. download updates tittle,
 * and only builders that run after it read the new value.
 */
package com.valrorex.lawyer.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.OnDownloadListener;
import com.valrorex.lawyer.event.MessageEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends IntentService {
    private NotificationManager manager;
    /**
     * Used as the notification id to cancel when starting the request throws.
     */
    private int iconID = R.mipmap.ic_launcher;
    /**
     * Rebuilt from scratch by each builder method, so it only ever holds the most recently built
     * notification.
     */
    private Notification notification;
    /**
     * Notification title. download overwrites it with the intent's file name before the failure
     * notice can be built.
     */
    private String tittle = "文件下载";

    /**
     * 必须重写空参构造参数
     */
    public DownloadService() {
        // IntentService uses this name for its worker thread.
        super("DownloadService");
    }

    /**
     * Assigned in initNotification. Every other method that touches notifications depends on that
     * having run first.
     */
    private NotificationManager updateNotificationManager;
    /**
     * Channel id and label shared by every notification built on Android O and later. Creating a
     * channel again with the same id does not add a second one.
     */
    String id = "channel_001";
    String name = "name";

    @Override
    protected void onHandleIntent(Intent intent) {
        // Must run before download, because the catch block in download uses
        // updateNotificationManager, which is only assigned here.
        initNotification();//初始化通知栏信息
        download(intent);//下载
    }

    /**
     * 初始化通知栏信息
     */
    private void initNotification() {
        updateNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = null;
        // From Android O a notification must name a channel, so the channel is registered before
        // building. The other branch uses NotificationCompat, whose setChannelId has no effect on
        // older releases.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            updateNotificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this)
                    .setChannelId(id)
                    .setContentTitle(tittle)
                    .setContentText("下载进度")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(tittle)
                    .setContentText("下载进度")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setOngoing(true)
                    .setChannelId(id)
                    .build();
        }
    }

    /**
     * 下载
     *
     * @param intent
     */
    private void download(Intent intent) {
        // Both extras may be null if the sender left them out. They are passed to HttpUtils as
        // they are.
        String urlStr = intent.getStringExtra("url");
        // The folder sits directly under the external storage root, for example
        // /storage/emulated/0/Wanlv when that is the root.
        String filePath = Environment.getExternalStorageDirectory() + File.separator + "Wanlv";
        String fileName = intent.getStringExtra("fileName");
        // Set after initNotification, so the first notification carries the previous title and
        // later ones show this file name.
        tittle = fileName;
        // Only exceptions thrown while starting the request reach this catch. Outcomes reported
        // later through the listener go out as events instead.
        try {
            requestDownload(urlStr, filePath, fileName);//发起下载请求
        } catch (Exception e) {
            //取消通知
            updateNotificationManager.cancel(iconID);
            //下载失败的通知
            onFailNotification();
        }

    }


    /**
     * Maps the HttpUtils callbacks to EventBus. Success posts download_success with the saved
     * file's path, failure posts download_fail, and progress updates are ignored.
     */
    private void requestDownload(String urlStr, String filePath, String fileName) {
        HttpUtils.with(this).download(urlStr, filePath, fileName, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.i("tag", "下载成功" + file.getPath());
                // Subscribers get the saved file's path as the event payload under the
                // download_success key.
                EventBus.getDefault().post(new MessageEvent("download_success", file.getPath()));
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                Log.i("tag", "下载失败");
                Log.i("tag", "下载失败===" + e.getMessage());
                Log.i("tag", "下载失败===" + e.toString());
                e.printStackTrace();
                // The failure event carries only the download_fail key and no payload, so
                // subscribers cannot tell why it failed.
                EventBus.getDefault().post(new MessageEvent("download_fail"));
            }
        });
    }


    /**
     * 下载失败的通知
     */
    private void onFailNotification() {

        // Replaces whatever is shown under id 1 with the failure notice. It cancels the old one,
        // rebuilds with the same channel logic as initNotification, then posts.
        updateNotificationManager.cancel(1);
        notification = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            updateNotificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this)
                    .setChannelId(id)
                    .setContentTitle(tittle)
                    .setContentText("下载失败，请重新下载")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(tittle)
                    .setContentText("下载失败，请重新下载")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setOngoing(true)
                    .setChannelId(id)
                    .build();
        }
        // Posted under id 1, the same id cancelled at the top of this method.
        updateNotificationManager.notify(1, notification);

    }

    /**
     * 下载完成的通知
     */
    private void downComplete() {
        updateNotificationManager.cancel(1);
        notification = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            updateNotificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this)
                    .setChannelId(id)
                    .setContentTitle(tittle)
                    .setContentText("下载完成")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(tittle)
                    .setContentText("下载完成")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setOngoing(true)
                    .setChannelId(id)
                    .build();
        }
        updateNotificationManager.notify(1, notification);
    }
}
