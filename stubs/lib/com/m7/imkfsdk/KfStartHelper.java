// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), which no registry serves and whose
// service is not rebuilt here: initSdkChat only logs what it was asked to open.
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;

public class KfStartHelper {
    private final Activity mActivity;

    public KfStartHelper(Activity activity) {
        mActivity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i("KfStartHelper", "initSdkChat from " + mActivity.getClass().getSimpleName()
                + ": accessId=" + accessId + ", userName=" + userName + ", userId=" + userId
                + " (no customer-service SDK here)");
    }
}
