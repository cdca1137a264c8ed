/*
 * Collects file helpers: UTF-8 Base64 conversion of strings, suffix-to-MIME lookup in a fixed
 * table, content URIs from a FileProvider whose authority is the package name plus
 * ".fileprovider", view intents for opening a file, and saving a bitmap as a JPEG under the shared
 * Pictures directory. getWordFileIntent and showOpenTypeDialog both build their data URI through
 * getUriForFile, so both depend on that provider authority. The gallery save reports both success
 * and failure to the user through ToastUtil as well as through its return value.
 */
package com.valrorex.lawyer.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.valrorex.lawyer.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具
 */
public class FileUtils {

    //后缀 -> MIME
    private static final String[][] MIME_MAP_TABLE = {
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".pdf", "application/pdf"},
            {".txt", "text/plain"},
            {".jpg", "image/jpeg"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".mp3", "audio/x-mpeg"},
            {".mp4", "video/mp4"},
            {".zip", "application/x-zip-compressed"},
    };

    public static String stringToBase64(String str) {
        // NO_WRAP keeps the encoded text on a single line with no trailing newline.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String base64ToStr(String base64) {
        // DEFAULT decoding accepts what stringToBase64 produces, and the bytes are read back as
        // UTF-8 to match the encoder; input that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * 根据后缀获取 MIME 类型，未知为 * / *
     */
    public static String getMIMEType(String filePath) {
        String type = "*/*";
        int dotIndex = filePath.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }
        String end = filePath.substring(dotIndex).toLowerCase();
        // The loop does not stop at a match; each suffix appears once in the table, so the result
        // is the single matching entry.
        for (String[] mime : MIME_MAP_TABLE) {
            if (end.equals(mime[0])) {
                type = mime[1];
            }
        }
        return type;
    }

    /**
     * 7.0 以上用 FileProvider
     */
    public static Uri getUriForFile(Context context, File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException when no provider with this
        // authority is configured or the file lies outside the paths it shares.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 打开 word 文件
     */
    public static Intent getWordFileIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a non-Activity context, and READ_URI_PERMISSION
        // lets the receiving viewer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The type is fixed to application/msword whatever the file's suffix; getMIMEType is not
        // consulted.
        intent.setDataAndType(getUriForFile(context, new File(path)), "application/msword");
        return intent;
    }

    /**
     * 让用户选择打开方式
     */
    public static Intent showOpenTypeDialog(String path) {
        // The application context from MyApplication supplies the package name for the URI
        // authority, so callers need not pass a Context.
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUriForFile(context, new File(path)), "*/*");
        // The inner intent carries the read grant for the URI, while NEW_TASK goes on the chooser
        // because that is the intent that gets started.
        Intent chooser = Intent.createChooser(intent, "选择打开方式");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooser;
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // Files go into a "lawyer" folder inside the shared Pictures directory; mkdirs also
        // creates any missing parent folders.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lawyer");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp names each file, so successive saves do not overwrite one
        // another.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the top of JPEG's 0–100 scale; try-with-resources closes the stream
            // on both paths, and any exception while opening or writing shows a toast and returns
            // false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            ToastUtil.showMsg("保存失败");
            return false;
        }
        //通知相册刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // This point is reached only after the write finished and the media scan broadcast for the
        // new file was sent.
        ToastUtil.showMsg("图片已保存到相册");
        return true;
    }
}
