/*
 * Shows a 60-step countdown in an edit text after a verification code is requested, then restores
 * a prompt text. timeStart posts a runnable that sends message 111 every second. The handler
 * decrements count and shows the remaining seconds until count is 1, then calls cancel, re-enables
 * the view and shows the display text or the default prompt.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AuthCodeView extends AppCompatEditText {
    private int count = 60;//递减时间
    private String text;
    public AuthCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AuthCodeView(Context context) {
        this(context, null);
    }

    public AuthCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void timeStart() {
        // A tick or the forced end that cancel queued must not reach the new countdown.
        mHandler.removeCallbacksAndMessages(null);
        // Resetting here lets timeStart restart a countdown that is already in progress.
        count = 60;
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if(count>0){
                    mHandler.sendEmptyMessage(111);
                    // The runnable re-posts itself after sending, so ticks keep coming one second
                    // apart until count reaches 0 or cancel removes it.
                    mHandler.postDelayed(mRunnable,1000);
                }
            }
        };
        mHandler.postDelayed(mRunnable,1000);
    }

    public void setDisplayText(String text) {
        this.text = text;
    }

    public void cancel() {
        if (mRunnable != null) {
            //处理结束
            if (mHandler != null) {
                // Forces a final tick two seconds later with count at 0, which lands in the
                // handler's reset branch. There cancel finds mRunnable null and does nothing more.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        count = 0;
                        mHandler.sendEmptyMessage(111);
                    }
                }, 2000);
                //释放资源
                mHandler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111){
                // Trace: the first tick takes count from 60 to 59 and shows 59s, and the tick at
                // count 2 shows 1s. The next tick, at count 1, resets the view, about 60 seconds
                // after timeStart.
                if(count>1){
                    count--;
                    AuthCodeView.this.setText(count+"s后重新获取");
                }else{
                    AuthCodeView.this.cancel();
                    AuthCodeView.this.setEnabled(true);
                    if (TextUtils.isEmpty(text)) {
                        AuthCodeView.this.setText("获取验证码");
                    } else {
                        AuthCodeView.this.setText(text);
                    }
                }
            }
        }
    };

    private Runnable mRunnable;


    public interface OnTextClickListener{
        void onClick();
    }

    private OnTextClickListener mOnTextClickListener;

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        mOnTextClickListener = onTextClickListener;
    }
}
