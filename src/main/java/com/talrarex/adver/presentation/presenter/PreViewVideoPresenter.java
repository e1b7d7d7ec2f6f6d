/*
 * Plays a list of video URLs one after another on a SurfaceView. Callers call setData and setView,
 * then initSurface, which registers a surface callback. Each time the surface is created, all
 * players are released and rebuilt, starting from currentVideoIndex. The first player is prepared
 * on the callback thread, while a background thread prepares the later URLs and links each one to
 * the previous player with setNextMediaPlayer. When a video completes, onVideoPlayCompleted moves
 * the display and the index to the next prepared player, notifies the view and resizes the
 * surface. The presenter's monitor guards firstPlayer, cachePlayer, playersCache and the index
 * walk.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.talrarex.adver.presentation.view.PreVideoView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class PreViewVideoPresenter implements Presenter {
    private static final String TAG = "PreViewVideoPresenter";
    private final Context context;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built the
     * presenter.
     */
    private final Handler handler;
    private List<String> urls;
    private SurfaceView surfaceView;
    private PreVideoView preVideoView;
    private int windowHeight;
    private int windowWidth;
    /**
     * Plays the video at currentVideoIndex. The background thread treats a change of this
     * reference as the signal to stop linking.
     */
    private MediaPlayer firstPlayer;
    /**
     * Holds the players for the indices after the first one played, keyed by the index as a
     * string. The first index plays in firstPlayer.
     */
    private HashMap<String, MediaPlayer> playersCache = new HashMap<>();
    /**
     * The player whose video is on screen. pause and the delayed resize read this field.
     */
    private MediaPlayer currentPlayer;
    /**
     * Tail of the playback chain: each newly prepared player is linked after it and then becomes
     * the tail.
     */
    private MediaPlayer cachePlayer;
    private MySurfaceHolderCall mySurfaceHolderCall;
    private MediaPlayer nextMediaPlayer;
    /**
     * Setting this before the surface is created chooses which URL playback starts from.
     */
    private int currentVideoIndex = 0;
    private SurfaceHolder surfaceHolder;

    public PreViewVideoPresenter(Context context) {
        this.context = context;
        handler = new Handler();
    }

    public void setData(List<String> urls) {
        this.urls = urls;
    }

    public void setView(PreVideoView preVideoViewListener) {
        this.preVideoView = preVideoViewListener;
    }

    /**
     * The display's height and width become the bounds for scaling the surface in setLayoutParams.
     */
    public void initSurface(SurfaceView surfaceView, Display d) {
        this.surfaceView = surfaceView;
        windowHeight = d.getHeight();
        windowWidth = d.getWidth();
        surfaceHolder = surfaceView.getHolder();
        mySurfaceHolderCall = new MySurfaceHolderCall();
        surfaceHolder.addCallback(mySurfaceHolderCall);
    }

    public int getCurrentVideoIndex() {
        return currentVideoIndex;
    }

    public void setCurrentVideoIndex(int currentVideoIndex) {
        this.currentVideoIndex = currentVideoIndex;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
        // Only the visible player is paused. resume does nothing, so playback is not restarted
        // from here.
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            currentPlayer.pause();
        }
    }

    @Override
    public synchronized void destroy() {
        // The callback is removed first so that a later surfaceCreated cannot rebuild the players.
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(mySurfaceHolderCall);
        }
        handler.removeCallbacksAndMessages(null);
        if (firstPlayer != null) {
            if (firstPlayer.isPlaying()) {
                firstPlayer.stop();
            }
            firstPlayer.release();
        }
        // Setting firstPlayer to null makes a running background thread fail its head check,
        // release the player it just prepared and stop.
        firstPlayer = null;
        if (playersCache == null || playersCache.size() == 0) {
            return;
        }
        for (String key : playersCache.keySet()) {
            MediaPlayer mediaPlayer = playersCache.get(key);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        }
    }


    /**
     * Called before each rebuild. Nulling firstPlayer also stops any linking thread left over from
     * the previous surface.
     */
    private synchronized void releasePlayers() {
        handler.removeCallbacksAndMessages(null);
        if (firstPlayer != null) {
            firstPlayer.release();
            firstPlayer = null;
        }
        for (MediaPlayer mediaPlayer : playersCache.values()) {
            mediaPlayer.release();
        }
        playersCache.clear();
    }

    private void initFirstPlayer() {
        firstPlayer = new MediaPlayer();
        firstPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        firstPlayer.setDisplay(surfaceHolder);
        firstPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoPlayCompleted(mp);
            }
        });
        // The chain's tail must be firstPlayer before the background thread starts, so that the
        // first link goes onto it.
        cachePlayer = firstPlayer;
        currentPlayer = firstPlayer;
        // Started before the first prepare so that later videos load while the first one prepares.
        initNexttPlayer();
        startPlayFirstVideo();
    }

    private void startPlayFirstVideo() {
        try {
            setCurrentPlayerIndex();
            // The resize runs 300 ms later, after the synchronous prepare below, so the video size
            // it reads is set by then.
            setLayoutParams(Uri.parse(urls.get(currentVideoIndex)));
            firstPlayer.setDataSource(urls.get(currentVideoIndex));
            firstPlayer.prepare();
            firstPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the remaining players in the background and chains them after the first one.
     */
    private void initNexttPlayer() {
        // Captured before the thread starts, so the thread checks against the player it was
        // created for and uses a fixed starting index.
        final MediaPlayer head = firstPlayer;
        final int start = currentVideoIndex + 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts after the current index because that one plays in firstPlayer. Each
                // player is linked after the current tail, so the chain keeps the order of urls.
                for (int i = start; i < urls.size(); i++) {

                    MediaPlayer nextMediaPlayer = new MediaPlayer();
                    nextMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    nextMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            onVideoPlayCompleted(mp);
                        }
                    });
                    try {
                        nextMediaPlayer.setDataSource(urls.get(i));
                        nextMediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The failed index is skipped and gets no cache entry; the next prepared
                        // player links straight after the current tail.
                        nextMediaPlayer.release();
                        continue;
                    }
                    synchronized (PreViewVideoPresenter.this) {
                        if (firstPlayer != head) {
                            nextMediaPlayer.release();
                            return;
                        }
                        // MediaPlayer starts the linked player automatically when the tail
                        // finishes, so playback itself needs no code in the completion path.
                        cachePlayer.setNextMediaPlayer(nextMediaPlayer);
                        cachePlayer = nextMediaPlayer;
                        // Keyed by the decimal string of the URL index, which onVideoPlayCompleted
                        // uses to look it up.
                        playersCache.put(String.valueOf(i), nextMediaPlayer);
                    }
                }
            }
        }).start();


    }


    /**
     * The next player is already running; this method only moves the surface, the index and the
     * view state. Example with 4 URLs where index 2 failed: when index 1 completes, key "2" is
     * missing, so the loop stops at 3.
     */
    private void onVideoPlayCompleted(MediaPlayer mp) {
        // The finished player is detached before the next one is attached to the same holder.
        mp.setDisplay(null);
        MediaPlayer currentPlayer = null;
        synchronized (this) {
            // Skips indices whose player failed to prepare, since the chain links past them.
            while (currentPlayer == null && ++currentVideoIndex < urls.size()) {
                currentPlayer = playersCache.get(String.valueOf(currentVideoIndex));
            }
        }
        if (currentPlayer != null) {
            this.currentPlayer = currentPlayer;
            this.currentPlayer.setDisplay(surfaceHolder);
            setCurrentPlayerIndex();
            setLayoutParams(Uri.parse(urls.get(currentVideoIndex)));

        } else {
            // After the last video no player is found, so the index goes back to 0 and nothing
            // further is started here.
            currentVideoIndex = 0;
        }
    }

    /**
     * Fits the surface to the video size, scaling it down when it exceeds the window.
     */
    private void setLayoutParams(Uri uri) {
        if (preVideoView == null || currentPlayer == null) {
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The size is read from currentPlayer when the runnable runs, not when it is
                // posted.
                int vWidth = currentPlayer.getVideoWidth();
                int vHeight = currentPlayer.getVideoHeight();
                Log.i(TAG, "=vWidth=" + vWidth + "==windowWidth=" + windowWidth + "==vHeight="
                        + vHeight + "==windowHeight=" + windowHeight);
                if (vWidth > windowWidth || vHeight > windowHeight) {
                    float wRatio = vWidth * 1.0f / windowWidth;
                    float hRatio = vHeight * 1.0f / windowHeight;
                    // The larger ratio keeps the aspect ratio and fits both sides. For example,
                    // 1000x2000 in a 1080x1920 window gives ratios 0.926 and 1.042, so the surface
                    // becomes 960x1920.
                    float ratio = Math.max(wRatio, hRatio);
                    vWidth = (int) Math.ceil(vWidth / ratio);
                    vHeight = (int) Math.ceil(vHeight / ratio);
                    ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
                    lp.height = vHeight;
                    lp.width = vWidth;
                    surfaceView.setLayoutParams(lp);
                } else {
                    // A zero dimension leaves the layout untouched.
                    if (vHeight == 0 || vWidth == 0) {

                    } else {
                        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
                        lp.height = vHeight;
                        lp.width = vWidth;
                        surfaceView.setLayoutParams(lp);
                    }
                }
            }
        }, 300);
    }


    private void setCurrentPlayerIndex() {
        if (preVideoView == null || urls == null || handler == null) {
            return;
        }
        // Posted to the handler, so the index and URL are read when the runnable runs rather than
        // when the call is made.
        handler.post(new Runnable() {
            public void run() {
                preVideoView.playChang(currentVideoIndex, urls.get(currentVideoIndex));
            }
        });
    }

    private class MySurfaceHolderCall implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.i(TAG, "=====surfaceCreated=");
            // A null or empty list creates no players.
            if (urls != null && urls.size() > 0) {
                releasePlayers();
                initFirstPlayer();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.i(TAG, "===surfaceChanged==width=" + width + "=====height==" + height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.i(TAG, "=====surfaceDestroyed==");
        }

    }
}
