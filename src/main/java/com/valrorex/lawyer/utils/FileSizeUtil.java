/*
 * Measures a file, or a directory by recursively summing the lengths of everything beneath it, and
 * renders the byte count with two decimals in the largest unit (B, KB, MB or GB) that the value
 * reaches.
 */
package com.valrorex.lawyer.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小
 */
public class FileSizeUtil {

    /**
     * 文件或文件夹大小，自动选择单位，如 "1.25MB"
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return formatFileSize(getSize(new File(filePath)));
    }

    /**
     * A non-directory returns length() at once; a directory recurses into each child, and a null
     * listFiles() result adds zero.
     */
    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getSize(f);
            }
        }
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Thresholds are powers of 1024; for example 1310720 bytes is at least 1024*1024 but below
        // 1024*1024*1024, so it formats as 1310720/1048576 = "1.25MB", while sizes under 1024
        // print as whole bytes.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
