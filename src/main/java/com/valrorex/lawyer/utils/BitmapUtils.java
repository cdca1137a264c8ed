/*
 * compressBitmapByTiny runs compress for each path in order on a new background thread, then posts
 * one result to the main looper. compress reads the image size, picks a power-of-two sample size,
 * decodes, and writes a JPEG into the app cache directory.
 */
package com.valrorex.lawyer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valrorex.lawyer.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：长边压到 1280 以内，jpg 质量 80，结果在主线程回调
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Exceptions thrown from either method are caught and logged by the caller, not passed on.
     */
    public interface CompressEndCallback {
        void compressEnd(List<String> finalPaths) throws Exception;

        void compressFail() throws Exception;
    }

    public static void compressBitmapByTiny(final String[] paths, final CompressEndCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> finalPaths = new ArrayList<>();
                boolean success = true;
                // The first failed path stops the loop and outputs already written are not
                // reported; an empty paths array succeeds with an empty list.
                for (String path : paths) {
                    String outPath = compress(path);
                    if (outPath == null) {
                        success = false;
                        break;
                    }
                    finalPaths.add(outPath);
                }
                final boolean result = success;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result) {
                                callback.compressEnd(finalPaths);
                            } else {
                                callback.compressFail();
                            }
                        } catch (Exception e) {
                            Log.e("BitmapUtils", "compress callback", e);
                        }
                    }
                });
            }
        }).start();
    }

    private static String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded leaves the sizes at zero or below, so it counts as a
        // failure.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles until the long side divided by sampleSize fits: 4000x3000 goes 4000, 2000, 1000,
        // so sampleSize is 4 and the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The name joins the current millisecond time and the source file name, so runs on one
        // file in different milliseconds give separate outputs.
        File outFile = new File(MyApplication.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (Exception e) {
            return null;
        } finally {
            // Recycling in finally frees the bitmap on both success and write failure.
            bitmap.recycle();
        }
        return outFile.getPath();
    }
}
