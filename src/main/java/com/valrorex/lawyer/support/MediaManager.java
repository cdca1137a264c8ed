/*
 * Plays one voice clip at a time through a single static MediaPlayer shared by every caller.
 * playSound reuses that player after a reset, prepares it asynchronously and starts it from the
 * prepared callback; reset stops it, and release frees it so the next playSound builds a new one.
 */
package com.valrorex.lawyer.support;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * 语音播放
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /**
     * 播放语音（本地路径或网络地址）
     */
    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // A reused player must be back in its idle state before setDataSource can be called
            // again; resetting also stops a clip still playing.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            // Playback starts here, once the asynchronous prepare has finished, not right after
            // prepareAsync returns.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.setDataSource(context, Uri.parse(path));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaManager", "play " + path, e);
        }
    }

    //停止当前播放
    public static void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
