/*
 * Extends JzvdStd only to notify an optional listener when playback completes automatically. The
 * listener runs after the base class has handled the completion, so it sees the completed state.
 */
package com.valrorex.lawyer.view.vedioview;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd 加一个播放完成回调
 */
public class MyJzvdStd extends JzvdStd {
    /**
     * Holds at most one listener: setting another replaces it, and null turns the callback off.
     */
    private OnVedioCompleteListener mOnVedioCompleteListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVedioCompleteListener(OnVedioCompleteListener listener) {
        mOnVedioCompleteListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mOnVedioCompleteListener != null) {
            mOnVedioCompleteListener.onComplete();
        }
    }

    public interface OnVedioCompleteListener {
        void onComplete();
    }
}
