/*
 * Drives the controls for a VideoView. It binds the transport buttons and a seek bar from a root
 * view, keeps the seek bar in step with the playback position and reports user actions to a
 * PlaybackListener. The constructor binds the views. setVideoView must run before
 * startProgressUpdates or any click, because both read videoView. startProgressUpdates sets the
 * seek bar's maximum to the video duration and posts a runnable that repeats every 10 ms until
 * stopProgressUpdates. Fast-forward and rewind only compute a clamped position and hand it to the
 * listener. Dragging the seek bar, by contrast, seeks the VideoView directly.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;

import unnamed.UiUtils;
import unnamed.DateUtils;
import androidx.core.content.ContextCompat;

public class MyMediaControllerView {
    /**
     * The delay in milliseconds between seek bar refreshes.
     */
    private final int progressIntervalMs = 10;
    private final String tag = "MyMediaControllerView";
    private View rootView;
    private Context context;

    @BindView(R.id.btn_ffwd)
    ImageView btnFfwd;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.btn_pause_video)
    ImageView btnPause;
    @BindView(R.id.btn_prev)
    ImageView btnPrev;
    @BindView(R.id.btn_rew)
    ImageView btnRew;
    @BindView(R.id.progress_video)
    SeekBar mProgress;

    private final int seekSeconds = 15;

    /**
     * Set to true when the user starts dragging. The next onProgressChanged seeks to that value
     * and clears it.
     */
    public boolean seeking;

    public VideoView videoView;
    private boolean playing = true;

    /**
     * Reposts itself after every run, so it keeps going until removeCallbacks removes it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mProgress != null)
                mProgress.setProgress(videoView.getCurrentPosition());
            mProgress.postDelayed(progressUpdater,progressIntervalMs);
        }
    };

    /**
     * The base for fast-forward and rewind. It is updated on play/pause, by setPosition and by
     * resetPlayback (to 0).
     */
    private int position;

    public MyMediaControllerView(Context context, View view) {
        this.context = context;
        this.rootView = view;
        ButterKnife.bind(this, view);
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        this.mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Only the first progress change after the touch starts seeks here.
                // onStopTrackingTouch then seeks to the final value.
                if (MyMediaControllerView.this.seeking) {
                    MyMediaControllerView.this.videoView.seekTo(i);
                    MyMediaControllerView.this.seeking = false;
                }
                // Because the maximum is the duration, this means within 300 of the end. For
                // example, with max 60000 and progress 59800 the gap is 200, so onNearEnd fires.
                // It fires again on every later progress change inside that window, including the
                // updater's.
                if (MyMediaControllerView.this.mProgress.getMax() - i < 300 && MyMediaControllerView.this.listener != null) {
                    MyMediaControllerView.this.listener.onNearEnd();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MyMediaControllerView.this.seeking = true;
                if (MyMediaControllerView.this.listener != null) {
                    // onScrubbing gets false when dragging starts and true when it stops.
                    MyMediaControllerView.this.listener.onScrubbing(false);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MyMediaControllerView.this.videoView.seekTo(seekBar.getProgress());
                if (MyMediaControllerView.this.listener != null) {
                    MyMediaControllerView.this.listener.onScrubbing(true);
                }
            }
        });
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Resets only the icon, the flag and the position; the VideoView itself is not touched.
     */
    public void resetPlayback() {
        this.playing = false;
        this.btnPause.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_play_arrow_21dp));
        this.position = 0;
    }

    @OnClick({R.id.btn_pause_video, R.id.btn_media_extra, R.id.btn_ffwd, R.id.btn_rew, R.id.btn_prev, R.id.btn_next})
    public void onClick(View view) {
        view.startAnimation(UiUtils.FADE_ANIMATION);
        switch (view.getId()) {
            case R.id.btn_ffwd:
                // Adds the step to the stored position, not to the video's current position, and
                // clamps it at the duration.
                this.position = (int) (this.position + DateUtils.secondsToMillis(15));
                if (this.position > this.videoView.getDuration()) {
                    this.position = this.videoView.getDuration();
                }
                if (this.listener != null) {
                    this.listener.onFastForward(this.position);
                }
                return;
            case R.id.btn_next:
                if (this.listener != null) {
                    this.listener.onNext();
                    return;
                }
                return;
            case R.id.btn_pause_video:
                // Flips the flag and the icon (pause while playing, play while paused). The
                // listener decides what happens to playback. The position is captured so that
                // later fast-forward or rewind starts from the current spot.
                this.playing = !this.playing;
                this.position = this.videoView.getCurrentPosition();
                this.btnPause.setImageDrawable(ContextCompat.getDrawable(this.context, this.playing ? R.drawable.ic_pause_21dp : R.drawable.ic_play_arrow_21dp));
                if (this.listener != null) {
                    this.listener.onPlayPauseChanged(this.playing);
                    return;
                }
                return;
            case R.id.btn_prev:
                if (this.listener != null) {
                    this.listener.onPrevious();
                    return;
                }
                return;
            case R.id.btn_rew:
                // Steps back from the stored position and clamps it at 0, so the listener never
                // receives a negative value.
                this.position = (int) (this.position - DateUtils.secondsToMillis(15));
                if (this.position < 0) {
                    this.position = 0;
                }
                if (this.listener != null) {
                    this.listener.onRewind(this.position);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Resets the icon to pause and the state to playing, then syncs the progress and the maximum
     * before the first update runs.
     */
    public void startProgressUpdates() {
        this.playing = true;
        this.btnPause.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_pause_21dp));
        this.mProgress.setProgress(this.videoView.getCurrentPosition());
        this.mProgress.setMax(this.videoView.getDuration());
        // Calling this twice posts two chains. removeCallbacks in stopProgressUpdates removes
        // every pending post of this runnable, so one stop ends both.
        this.mProgress.post(this.progressUpdater);
    }

    public void stopProgressUpdates() {
        this.mProgress.removeCallbacks(this.progressUpdater);
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public void setListener(MyMediaControllerView.PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * May be null; every callback site checks it first.
     */
    public MyMediaControllerView.PlaybackListener listener;

    /**
     * onFastForward and onRewind receive the new clamped position. onScrubbing receives false when
     * dragging starts and true when it ends.
     */
    public interface PlaybackListener {
        void onFastForward(int i);

        void onNext();

        void onPlayPauseChanged(boolean z);

        void onPrevious();

        void onRewind(int i);

        void onScrubbing(boolean z);

        void onNearEnd();
    }
}
