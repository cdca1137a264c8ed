/*
 * Keeps a process-wide stack of live activities. BaseActivity pushes onto it in onCreate and
 * removes from it in onDestroy, so finishActivity can close each open instance of one activity
 * class.
 */
package com.valrorex.lawyer.baselibrary;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class ActivityManager {

    private static ActivityManager mInstance;
    private Stack<Activity> mActivities = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (mInstance == null) {
            synchronized (ActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityManager();
                }
            }
        }
        return mInstance;
    }

    public void attach(Activity activity) {
        mActivities.add(activity);
    }

    public void detach(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭某一类 Activity
     */
    public void finishActivity(Class<?> clazz) {
        // Walks from the top down so that removing index i never shifts entries not yet visited.
        // The match is on the exact class, so subclasses stay open.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.getClass() == clazz) {
                activity.finish();
                mActivities.remove(i);
            }
        }
    }
}
