/*
 * Shows short toast messages for the app from any caller, using the application context. Two paths
 * share one static Toast and one Handler. showMsg(String) posts a standard text toast on the main
 * looper. The success and error methods go through the private showMsg, which fills a custom
 * layout's TextView with text and a background colour and pins it to the top or bottom edge. Both
 * paths do nothing when the app process is not in the foreground or the message is null, and both
 * show the toast after a 50 ms delay.
 */
package com.valrorex.lawyer.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;

import java.util.List;

/**
 * @desc: 土司弹窗控制
 */

public class ToastUtil {

    private static final int TYPE_CODE_SUCCESS = 1;//成功
    private static final int TYPE_CODE_ERROR = 2;//失败

    private static final int DEFAULT_TIME_DELAY = 50;

    /**
     * The static fields below inflate a view and read colours from this context as soon as the
     * class loads, so the application instance must already exist.
     */
    private static Context context = MyApplication.getInstance();
    private static Toast toast;
    private static Handler handler;

    private static LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * The view is inflated once with no parent and reused by every custom toast, so each message
     * overwrites the text of the previous one.
     */
    private static View myToastView = inflater.inflate(R.layout.layout_top_toast, null);
    private static TextView msgView = myToastView.findViewById(R.id.tv_msg_text);

    /**
     * Both colours read the same resource, so success and error toasts look alike.
     */
    private final static int COLOR_SUCCESS = context.getResources().getColor(R.color.color_333333);
    private final static int COLOR_ERROR = context.getResources().getColor(R.color.color_333333);

    public static void showSuccessMsg(int resText) {
        try {
            // The id is resolved through the application context. An unknown id is caught and
            // printed, and nothing is shown.
            showSuccessMsg(context.getString(resText));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void showErrorMsg(int resText) {
        try {
            showErrorMsg(context.getString(resText));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    public static void showSuccessMsg(String msg) {
        showMsg(TYPE_CODE_SUCCESS, msg, 1);
    }

    public static void showMsg(final String msg) {

        if (context == null || !isForeground(context)) {
            return;
        }

        if (null == msg) {
            return;
        }

        // Toasts run on the main Looper, whichever thread calls (the websocket's too).
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The static toast is reused, so a new message replaces the text of the one on
                // screen; one that showMsg(int, ...) gave the custom view takes no text.
                if (toast == null || toast.getView() == myToastView) {
                    toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        }, DEFAULT_TIME_DELAY);
    }

    public static void showErrorMsg(String msg) {
        showMsg(TYPE_CODE_ERROR, msg, 1);
    }

    public static void showErrorMsgBottom(String msg) {
        showMsg(TYPE_CODE_ERROR, msg, 0);
    }

    /**
     * 提示信息
     *
     * @param typeCode 详见前面常量
     * @param msg      消息
     * @param position 0:底部显示，其他:顶部显示
     */

    private static void showMsg(final int typeCode, final String msg, final int position) {

        if (context == null || !isForeground(context)) {
            return;
        }

        if (null == msg) {
            return;
        }

        // The shared toast is created on the caller's thread before the display is posted.
        if (toast == null) {
            toast = new Toast(context);
        }

        if (handler == null) {
            // A plain Handler binds to the looper of the thread that first reaches this line. The
            // field is shared with showMsg(String), so whichever method creates it first decides
            // where both methods post.
            handler = new Handler();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int color;
                // Unknown type codes fall back to the success colour.
                switch (typeCode) {
                    case TYPE_CODE_SUCCESS:
                        color = COLOR_SUCCESS;
                        break;
                    case TYPE_CODE_ERROR:
                        color = COLOR_ERROR;
                        break;
                    default:
                        color = COLOR_SUCCESS;
                        break;
                }

                msgView.setBackgroundColor(color);
                msgView.setText(msg);
                toast.setView(myToastView);
                // Position 0 places the toast at the bottom and any other value places it at the
                // top, spanning the full width with zero offsets.
                toast.setGravity(position == 0 ? Gravity.BOTTOM | Gravity.FILL_HORIZONTAL : Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                toast.setView(myToastView);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        }, DEFAULT_TIME_DELAY);
    }

    /**
     * 取消Toast
     */
    private static void cancelToast() {
        // Clearing the field makes the next call build a fresh Toast.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Scans the running processes for one named after this package with foreground importance. It
     * returns false for a null context or when no process matches.
     */
    private static boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : procList) {
                if (appProcess.processName.equals(context.getPackageName())
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
