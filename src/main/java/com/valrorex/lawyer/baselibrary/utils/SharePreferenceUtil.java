/*
 * Wraps one private preferences file in a process-wide object. init must run first, as
 * MyApplication.onCreate does, after which getInstance returns that same wrapper.
 */
package com.valrorex.lawyer.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，Application 中 init
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "lawyer_cache";
    private static SharePreferenceUtil mInstance;
    private SharedPreferences mPreferences;

    private SharePreferenceUtil(Context context) {
        // The application context is used, so the wrapper does not keep an Activity alive.
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        mInstance = new SharePreferenceUtil(context);
    }

    public static SharePreferenceUtil getInstance() {
        return mInstance;
    }

    public SharedPreferences.Editor saveString(String key, String value) {
        // Returns the editor without saving; the caller must call apply or commit for the value to
        // persist.
        return mPreferences.edit().putString(key, value);
    }

    public SharedPreferences.Editor saveBoolean(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value);
    }

    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }
}
