/*
 * Static helpers: a click throttle, screen width and dp conversion, an installed-package check,
 * and a picked-file Uri to path lookup; only the throttle keeps state, in one timestamp shared by
 * all callers.
 */
package com.valrorex.lawyer.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.List;

/**
 * 常用工具
 */
public class AppUtils {

    //两次点击最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at minus the interval makes the first call pass, since elapsedRealtime is never
     * negative: at time 0, 0 - (-500) = 500 meets the 500 limit.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 防止连点：距上次点击超过间隔返回 true（可以继续处理）
     */
    public static boolean isClickAllowed() {
        long curClickTime = SystemClock.elapsedRealtime();
        // Only an allowed click moves lastClickTime, so taps 300 ms apart let every other one
        // through: 0 ms passes, 300 is blocked, 600 passes.
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (flag) {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public static int getScreenWidht(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : infos) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选择文件返回的 Uri 转成文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            // Only the part after the colon is kept and appended to the external storage
            // directory, so "primary:Download/a.pdf" gives that directory plus "/Download/a.pdf".
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id already holds the path, so the first four characters are cut off.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Other download ids must be numbers, since Long.parseLong reads them as the row
                // id.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // For a media id such as "image:42", the type picks the table and 42 is matched
                // against _id.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path; a null cursor or an empty result
        // gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
