/*
 * Reads a whole asset file as UTF-8 into one string, appending the lines back to back with their
 * line breaks dropped.
 */
package com.valrorex.lawyer.view.citySelect.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 下的文本文件
 */
public class ReadAssetsFileUtil {

    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable file only prints the stack trace. Whatever was read up to
            // that point, possibly nothing, is still returned.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
