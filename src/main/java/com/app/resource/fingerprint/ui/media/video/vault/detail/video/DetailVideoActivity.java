/*
 * Plays one video at a time from a list the presenter delivers, and lets the user step through it,
 * view details, trash it or share it. onCreate attaches a VideoPlayerPresenter and its helper and
 * builds the toolbar and controller in initViews. It then hands the launch intent to the
 * presenter, which calls back through the PlayerView methods such as showItems. The controller
 * keeps the playback position across pause and resume, and a four-second timer drives hiding of
 * the controls. The details, trash and remove dialogs share one field, so only one is open at a
 * time, and deletions are reported to the caller on back.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.MyMediaControllerView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;

import java.util.Vector;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiUtils;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.DetailVideoHelper;
import unnamed.PlayerView;
import unnamed.Photo;
import unnamed.StringUtils;
import unnamed.VaultUtils;
import unnamed.VideoPlayerPresenter;

public class DetailVideoActivity extends BaseActivity implements PlayerView, MyMediaControllerView.PlaybackListener, ViewToolBar.ToolBarClickListener {

    /**
     * Result code sent back on exit when an item was deleted or removed; the caller finds the file
     * path under REMOVE_MEDIA_URI in the result intent.
     */
    public static final int RESULT_REMOVED_CODE = 2324;
    public MyMediaControllerView mediaController;
    public VideoPlayerPresenter presenter;
    /**
     * Pending auto-hide countdown, or null when none runs; restartHideTimer replaces it and
     * cancelHideTimer clears it.
     */
    private CountDownTimer hideTimer;
    /**
     * Whichever dialog is open; each show method dismisses the previous one before building a new
     * one.
     */
    private AlertDialog deleteDialog;
    @BindView(R.id.media_controller_layout)
    View mediaControllerLayout;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.view_bottom_tabs)
    View viewBottomTabs;
    @BindView(R.id.view_root)
    View viewRoot;
    private Photo currentMedia;
    /**
     * Carries the removed path; onBackPressed sends it only when resultCode is
     * RESULT_REMOVED_CODE.
     */
    private Intent resultIntent;
    /**
     * Stays 0 until a deletion sets it to RESULT_REMOVED_CODE; onBackPressed then passes 0 to
     * setResult, which Android treats as RESULT_CANCELED.
     */
    public int resultCode;
    private Vector<Photo> mediaList;
    private DetailVideoHelper mediaHelper;
    private ViewToolBar toolBar;

    @Override
    public void showItems(Vector<Photo> photos, int selectedPosition) {
        // Copies the presenter's items rather than keeping its list; selectedPosition must be a
        // valid index or Vector.get throws. The selected item becomes currentMedia, which the
        // details, share and delete actions all act on.
        if (mediaList == null) {
            mediaList = new Vector<>();
        }
        mediaList.clear();
        mediaList.addAll(photos);
        currentMedia = mediaList.get(selectedPosition);
        toolBar.setTitle(currentMedia.getFileName());
        startPlayback();
    }

    /**
     * Must run after setContentView and before presenter.handleIntent, since showItems uses
     * toolBar and startPlayback uses mediaController.
     */
    private void initViews() {
        // Bind views using ButterKnife
        ButterKnife.bind(this);

        // Set up the app bar
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setLeftVisibility(4);
        toolBar.setClickListener(this);
        // Set up the media list
        mediaList = new Vector<>();

        // Set up the MediaControllerView
        mediaController = new MyMediaControllerView(this, mediaControllerLayout);
        mediaController.setListener(this);
        mediaController.setVideoView(videoView);
    }

    private void startPlayback() {
        // Stops the current stream first so switching items does not leave the previous video
        // playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        // Set the video path and start playback
        videoView.setVideoPath(currentMedia.getPath());
        videoView.start();

        // Start the controller from position 0
        mediaController.setPosition(0);

        // Notify the controller once the video is prepared
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // This part of the code runs after the video is prepared
                mediaController.startProgressUpdates();
            }
        });

        // Set up OnCompletionListener to handle video playback completion
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaController.resetPlayback();
            }
        });
        // Each new item starts a fresh four-second countdown, after which presenter.toggleControls
        // runs.
        restartHideTimer();
    }

    @Override
    public void showEmptyState() {
        // Finishes with RESULT_OK once no items are left, without attaching the removed-path
        // intent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showItemDeleted(Photo item) {
        // Only records the removal; nothing is sent until onBackPressed. A later removal replaces
        // the intent, so only the last path is reported.
        resultIntent = new Intent();
        resultIntent.putExtra("REMOVE_MEDIA_URI", item.getPath());
        resultCode = RESULT_REMOVED_CODE;
    }

    @Override
    public void showItemRemoved(Photo item) {
        resultIntent = new Intent();
        resultIntent.putExtra("REMOVE_MEDIA_URI", item.getPath());
        resultCode = RESULT_REMOVED_CODE;
    }

    @Override
    public void showDetailsDialog(Photo item) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        // The message is joined from four parts: the size label, the formatted byte size, a
        // newline plus the date label, and the formatted date added.
        deleteDialog = new AlertDialog.Builder(this).setTitle(item.getFileName()).setMessage(StringUtils.joinStrings(new String[]{getString(R.string.detail_size), VaultUtils.formatFileSize(item.getSize()), "\n" + getString(R.string.detail_date), DateUtils.formatDateTime(item.getDateAdded())})).setPositiveButton(R.string.f_button4, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    @Override
    public void confirmTrash() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        // Not cancelable by back or an outside touch, so the user must pick Trash or Cancel; Trash
        // deletes currentMedia through onConfirmTrash.
        deleteDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.trash_items_title)).setMessage(getString(R.string.trash_item_description)).setPositiveButton(getString(R.string.f_button_trash), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DetailVideoActivity.this.onConfirmTrash(dialog, which);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void showRemoveNotice() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        deleteDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.remove_items_title)).setMessage(getString(R.string.trash_item_description_non_remove)).setPositiveButton(R.string.f_button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setNegativeButton(R.string.f_button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setCancelable(false).show();
    }

    public final void onConfirmRemove(DialogInterface dialog, int id) {
        dialog.cancel();
        presenter.unlockItem(currentMedia);
    }

    /**
     * Acts on currentMedia, the item that was showing when the dialog was confirmed.
     */
    public final void onConfirmTrash(DialogInterface dialog, int id) {
        dialog.cancel();
        presenter.deleteItem(currentMedia);
    }

    @OnClick({R.id.btn_rewind, R.id.btn_forward, R.id.btn_play_pause, R.id.btn_share, R.id.btn_trash})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forward:
                presenter.onTrashClicked();
                break;
            case R.id.btn_play_pause:
                presenter.onShareClicked();
                break;
            case R.id.btn_rewind:
                presenter.onRemoveClicked();
                break;
            case R.id.btn_share:
                presenter.showDetails(currentMedia);
                break;
            case R.id.btn_trash:
                presenter.toggleControls();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_video);
        // The presenter gets its view and helper, and initViews runs, before handleIntent, so any
        // view callback it triggers finds the toolbar and controller ready.
        presenter = new VideoPlayerPresenter();
        presenter.attachView(this);
        mediaHelper = new DetailVideoHelper(this);
        presenter.setHelper(mediaHelper);
        initViews();
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down in order: drops the toolbar callback, stops the hide timer so it cannot reach
        // the presenter, stops playback and progress updates, then cancels presenter work before
        // detaching the view.
        toolBar.setClickListener(null);
        cancelHideTimer();
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        mediaController.stopProgressUpdates();
        presenter.cancelLoading();
        presenter.detachView();
    }

    @Override
    public void onFastForward(int position) {
        // Seeks only while playing; a paused video ignores the controller's requested position.
        if (videoView != null && videoView.isPlaying()) {
            videoView.seekTo(position);
        }
    }

    @Override
    public void onNext() {
        presenter.showNext();
    }

    @Override
    public void onNearEnd() {
        // Near the end the controls are forced visible (0 is View.VISIBLE) and the hide timer is
        // stopped, so they stay up until the clip finishes.
        cancelHideTimer();
        AppUiUtils.setVisibility(0, viewBottomTabs, mediaControllerLayout, toolBar.getToolbar());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current position into the controller so onResume can seek back to it.
        mediaController.setPosition(videoView.getCurrentPosition());
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onPlayPauseChanged(boolean play) {
        if (play && videoView != null) {
            videoView.start();
        } else if (!play && videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onPrevious() {
        presenter.showPrevious();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks to the position saved by onPause, or 0 as set by startPlayback, and starts
        // playing.
        if (videoView != null) {
            videoView.seekTo(mediaController.getPosition());
            videoView.start();
        }
    }

    @Override
    public void onRewind(int position) {
        if (videoView != null && videoView.isPlaying()) {
            videoView.seekTo(position);
        }
    }

    @Override
    public void onScrubbing(boolean start) {
        if (!start) {
            cancelHideTimer();
        } else {
            restartHideTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: after one deletion resultCode is 2324 and the caller gets that code plus the
        // removed path; otherwise the code is 0 and no intent is attached.
        if (resultCode == RESULT_REMOVED_CODE) {
            setResult(RESULT_REMOVED_CODE, resultIntent);
        } else {
            setResult(resultCode);
        }
        super.onBackPressed();
    }

    @Override
    public void onRightClick() {
        // The toolbar's right button acts as back, so it returns the same result.
        onBackPressed();
    }

    @Override
    public void shareCurrentVideo() {
        // Ignores taps that come too quickly after a previous one. The file path is turned into a
        // shareable URI, and the chosen app is granted read permission on it.
        if (!AppUiUtils.isRapidClick()) {
            Uri shareUri = CollectionUtils.getFileUri(getContext(), currentMedia.getPath());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            intent.setType("video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.f_share_with)));
        }
    }

    private void restartHideTimer() {
        cancelHideTimer();
        // Total time and tick interval are both four seconds, so onTick has no role and only
        // onFinish matters; it asks the presenter to toggle the controls.
        hideTimer = new CountDownTimer(DateUtils.secondsToMillis(4), DateUtils.secondsToMillis(4)) {
            @Override
            public void onFinish() {
                presenter.toggleControls();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        hideTimer.start();
    }

    private void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            // Nulling the field lets callers cancel repeatedly without effect.
            hideTimer = null;
        }
    }

    @Override
    public void setControlsHidden(boolean hidden) {
        // Shows or hides the bottom tabs, controller and toolbar together; showing restarts the
        // countdown, while hiding cancels it so no toggle fires while hidden.
        AppUiUtils.setVisibility(!hidden ? View.VISIBLE : View.GONE, viewBottomTabs, mediaControllerLayout, toolBar.getToolbar());
        if (!hidden) {
            restartHideTimer();
        } else {
            cancelHideTimer();
        }
    }

    @Override
    public void onLeftClick() {
    }
}
