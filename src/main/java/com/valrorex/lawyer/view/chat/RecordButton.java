/*
 * A hold-to-talk button: press starts MediaRecorder writing to a timestamped .m4a in the cache
 * directory and shows a tip dialog; moving the finger tracks the upward distance to toggle a
 * cancel state; release either finishes or discards; a system cancel always discards. The recorder
 * also finishes on its own at MAX_TIME. Both finish and cancel go through stopRecorder, which
 * clears isRecording first, so later touch events or a late max-duration callback do nothing for
 * the same recording. Recordings shorter than MIN_TIME are deleted; otherwise the listener
 * receives the path and whole seconds.
 */
package com.valrorex.lawyer.view.chat;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.utils.ToastUtil;

import java.io.File;

/**
 * 按住说话按钮：按下开始录音，松开结束，上滑松开取消。
 * 录完后通过 OnFinishedRecordListener 把文件路径和秒数交给调用方。
 */
public class RecordButton extends AppCompatButton {
    /**
     * MIN_TIME and MAX_TIME are in milliseconds.
     */
    private static final int MIN_TIME = 1000;      // 最短 1 秒
    private static final int MAX_TIME = 60 * 1000; // 最长 60 秒
    private MediaRecorder mRecorder;
    /**
     * Path of the current or most recent recording; finish and cancel delete this file when it is
     * discarded.
     */
    private String mFile;
    private long mStartTime;
    /**
     * True only after the recorder started; MOVE, UP and CANCEL handling all check it.
     */
    private boolean isRecording;
    /**
     * Reset to false at each start and updated during MOVE.
     */
    private boolean isCancel;
    /**
     * Y of the press in this view's coordinates, the baseline for the upward distance.
     */
    private float mDownY;
    private Dialog mRecordDialog;
    private TextView mTipView;
    private OnFinishedRecordListener mOnFinishedRecordListener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mOnFinishedRecordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for DOWN makes this view receive the MOVE and UP events that
                // follow.
                mDownY = event.getY();
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // 上滑超过 50dp 算取消
                    boolean cancel = mDownY - event.getY() > 50 * getResources().getDisplayMetrics().density;
                    if (cancel != isCancel) {
                        isCancel = cancel;
                        // The tip text is updated only when the state flips; mTipView exists
                        // because showDialog ran when recording began.
                        mTipView.setText(isCancel ? "松开手指，取消发送" : "手指上滑，取消发送");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isRecording) {
                    if (isCancel) {
                        cancelRecording();
                    } else {
                        finishRecording();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    cancelRecording();
                }
                return true;
        }
        // Only actions other than the four handled above reach the superclass.
        return super.onTouchEvent(event);
    }

    private void startRecording() {
        // The external cache is used when available and the internal cache directory when
        // getExternalCacheDir returns null.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then output format, then encoder and file,
            // then prepare, then start; changing it makes the calls throw IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile);
            // On reaching MAX_TIME the recorder stops itself and reports
            // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED to the listener below.
            mRecorder.setMaxDuration(MAX_TIME);
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // 到 60 秒自动结束并发送
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && isRecording) {
                        finishRecording();
                    }
                }
            });
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // On failure isRecording stays false, so the release of this press is ignored and no
            // dialog is shown.
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            ToastUtil.showMsg("录音失败，请检查录音权限");
            return;
        }
        // Timing starts only after start() succeeds, so setup time is not counted.
        mStartTime = System.currentTimeMillis();
        isRecording = true;
        isCancel = false;
        setText("松开 结束");
        showDialog();
    }

    private void finishRecording() {
        // Duration is measured before stopping; e.g. 2700ms passes MIN_TIME and is reported as 2
        // seconds (truncated), while 800ms deletes the file.
        long time = System.currentTimeMillis() - mStartTime;
        stopRecorder();
        if (time < MIN_TIME) {
            new File(mFile).delete();
            ToastUtil.showMsg("录音时间太短");
            return;
        }
        if (mOnFinishedRecordListener != null) {
            mOnFinishedRecordListener.onFinishedRecord(mFile, (int) (time / 1000));
        }
    }

    private void cancelRecording() {
        stopRecorder();
        // The discarded recording is deleted once the recorder has released it.
        new File(mFile).delete();
    }

    private void stopRecorder() {
        // Clearing the flag first stops any later touch event or info callback from handling this
        // recording again.
        isRecording = false;
        setText("按住 说话");
        if (mRecordDialog != null) {
            mRecordDialog.dismiss();
        }
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // 刚开始就松开时还没有数据，stop 会抛异常
                e.printStackTrace();
            }
            // Release runs even when stop() threw, and nulling the field keeps a second
            // stopRecorder call from touching the released recorder.
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void showDialog() {
        // The dialog is created once and reused, and its tip is reset to the default text each
        // time it is shown.
        if (mRecordDialog == null) {
            mRecordDialog = new Dialog(getContext());
            mRecordDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            mRecordDialog.setContentView(R.layout.dialog_record_voice);
            mTipView = mRecordDialog.findViewById(R.id.tv_record_tip);
        }
        mTipView.setText("手指上滑，取消发送");
        mRecordDialog.show();
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }
}
