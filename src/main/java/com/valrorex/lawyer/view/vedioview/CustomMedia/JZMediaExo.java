/*
 * Plugs Android's MediaPlayer into the jzvd player. Each call that drives the player is posted to
 * a private HandlerThread, while every MediaPlayer callback is reposted to a Handler on the thread
 * that called prepare before it reaches jzvd. The cycle starts in onSurfaceTextureAvailable: the
 * first texture is saved and prepare builds the thread and the player, and jzvd hears onPrepared
 * once the player is ready. release hands the old player and thread to their own queue for
 * teardown, so the next prepare starts fresh.
 */
package com.valrorex.lawyer.view.vedioview.CustomMedia;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * 饺子播放器的播放内核，用系统 MediaPlayer 实现。
 * 播放器的操作放在 mMediaHandler 的线程里做，回调切回主线程交给 jzvd。
 */
public class JZMediaExo extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private MediaPlayer mediaPlayer;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Any previous player is torn down first, on its old thread, which quits after that work
        // is done.
        release();
        // A new thread is needed each time because release quits the old one. The plain Handler
        // below binds to the caller's looper, so the callbacks return to that thread.
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler();
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The player is created on the handler thread, so MediaPlayer delivers its
                    // listener callbacks through that thread's looper.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(jzvd.jzDataSource.looping);
                    mediaPlayer.setOnPreparedListener(JZMediaExo.this);
                    mediaPlayer.setOnCompletionListener(JZMediaExo.this);
                    mediaPlayer.setOnBufferingUpdateListener(JZMediaExo.this);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.setOnSeekCompleteListener(JZMediaExo.this);
                    mediaPlayer.setOnErrorListener(JZMediaExo.this);
                    mediaPlayer.setOnInfoListener(JZMediaExo.this);
                    mediaPlayer.setOnVideoSizeChangedListener(JZMediaExo.this);
                    // The current URL's string form is parsed into a Uri, and headerMap goes with
                    // it as the request headers.
                    mediaPlayer.setDataSource(jzvd.getContext(), android.net.Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString()),
                            jzvd.jzDataSource.headerMap);
                    // prepareAsync returns at once, so readiness arrives later through onPrepared.
                    // The saved texture is attached to the player while preparation is still
                    // running.
                    mediaPlayer.prepareAsync();
                    // SAVED_SURFACE stays null until the texture callback has run, so a prepare
                    // called earlier starts with no video output.
                    if (SAVED_SURFACE != null) {
                        mediaPlayer.setSurface(new Surface(SAVED_SURFACE));
                    }
                } catch (Exception e) {
                    // Setup failures are only printed, and no jzvd callback follows them.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void start() {
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler thread after everything queued before it, including the
                // player setup, so a start issued right after prepare already finds the player.
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void pause() {
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.pause();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // isPlaying, getCurrentPosition and getDuration read the player directly on the caller's
        // thread. Once release has cleared the field they return false or 0.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(final long time) {
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The time is in milliseconds, narrowed to int. An IllegalStateException
                    // thrown because the player is in the wrong state is printed and ignored.
                    mediaPlayer.seekTo((int) time);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void release() {
        // Does nothing until a prepare has created the handler, the thread and the player.
        if (mMediaHandler != null && mMediaHandlerThread != null && mediaPlayer != null) {
            // The current thread and player are captured in finals, because the next prepare
            // replaces the fields before the posted teardown may run.
            final HandlerThread thread = mMediaHandlerThread;
            final MediaPlayer player = mediaPlayer;
            // Clearing SAVED_SURFACE makes the next onSurfaceTextureAvailable save its texture and
            // call prepare again.
            SAVED_SURFACE = null;
            mMediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    player.setSurface(null);
                    player.release();
                    // The thread quits inside its own last task, so work posted to it before
                    // release still runs first.
                    thread.quit();
                }
            });
            // The field is cleared at once, so the getters report no player even before the
            // teardown has run.
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        // Skipped before the first prepare. The null check inside covers a player released between
        // posting and running.
        if (mMediaHandler == null) {
            return;
        }
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    @Override
    public void setSpeed(float speed) {
        // Playback speed needs API 23 and does nothing on older versions. Unlike the other
        // controls, it runs on the caller's thread instead of being posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mediaPlayer != null) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Applied directly rather than posted, and ignored when there is no player.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Every listener callback hops to handler, so jzvd's UI code runs on the thread that
        // called prepare. The arguments are captured as finals for the Runnable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onError(what, extra);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onVideoSizeChanged(width, height);
            }
        });
    }

    // TextureView 的回调：第一次拿到 surface 时开始准备，之后复用同一个 surface
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // A later TextureView has its texture swapped for the saved one, so the running player
            // keeps drawing without preparing again.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the SurfaceTexture alive after the view lets go of it, which is
        // what lets it be reattached above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
