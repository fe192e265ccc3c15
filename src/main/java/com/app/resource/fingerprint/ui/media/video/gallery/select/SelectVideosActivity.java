/*
 * Shows a grid of videos that the user ticks and then moves into the vault. The activity is the
 * view for SelectVideosPresenter. It forwards the save button, back, the toolbar's left button and
 * each item toggle to the presenter. The presenter calls back into showVideos, setTitle,
 * confirmSave, confirmExitWithoutSaving, showNothingSelected, onVideosSaved and closeScreen. The
 * videos list is one instance shared with the adapter, and one field holds whichever confirmation
 * dialog is open. onCreate must attach the presenter and set its helper before initViews and
 * handleIntent run.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.gallery.select.view.adapter.SelectVideoAdapter;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import unnamed.UiUtils;
import unnamed.AppLockHelper;
import unnamed.Photo;
import unnamed.SelectVideosHelper;
import unnamed.SelectVideosPresenter;
import unnamed.SelectVideosView;
import unnamed.ToastUtils;

public class SelectVideosActivity extends BaseActivity implements SelectVideosView, ViewToolBar.ToolBarClickListener, SelectVideoAdapter.OnVideoCheckListener {

    /**
     * Filled by ButterKnife.bind in initViews from the rvPhotos id; the field stays null until
     * then.
     */
    @BindView(R.id.rvPhotos)
    RecyclerView rvVideos;
    private SelectVideosPresenter presenter;
    private SelectVideosHelper videoLoader;
    protected SelectVideoAdapter adapter;
    /**
     * The same list object is passed to the adapter, so showVideos must change its contents in
     * place rather than assign a new list.
     */
    private ArrayList<Photo> videos;
    private ViewToolBar toolBar;
    @BindView(R.id.viewRoot)
    View viewRoot;

    /**
     * Holds at most one dialog: both confirm methods dismiss an open one before building the next,
     * and onDestroy dismisses it.
     */
    private AlertDialog confirmDialog;

    /**
     * Fades the tapped view, then passes only the btDelete tap to the presenter, which decides
     * what follows.
     */
    @OnClick(R.id.btDelete)
    public void onClick(View view) {
        view.startAnimation(UiUtils.FADE_ANIMATION);
        if (view.getId() == R.id.btDelete) {
            this.presenter.onSaveClicked();
        }

    }

    @Override
    public void onDestroy() {
        // Android reports a leaked window if a dialog is still showing when its activity is
        // destroyed, so it is dismissed here first.
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
        this.confirmDialog = null;
        super.onDestroy();
        // Clearing the toolbar and adapter listeners drops their references back to this activity.
        this.toolBar.setClickListener((ViewToolBar.ToolBarClickListener) null);
        this.adapter.setListener((SelectVideoAdapter.OnVideoCheckListener) null);
        // Releases the view attached in onCreate.
        this.presenter.detachView();
    }

    /**
     * Binds views and builds the toolbar, list and adapter. It must run after setContentView, and
     * before handleIntent, because showVideos writes into the list and adapter made here.
     */
    public void initViews() {
        ButterKnife.bind(this);
        this.toolBar = new ViewToolBar(this, this.viewRoot);
        this.toolBar.setClickListener(this);
        this.videos = new ArrayList<>();
        this.adapter = new SelectVideoAdapter(this, this.videos);
        this.adapter.setListener(this);
        this.adapter.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.grid_span_count)));
        this.rvVideos.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_videos);
        // The presenter needs both its view and its helper before handleIntent runs below, and
        // initViews must create the list and adapter before that call fills them.
        this.presenter = new SelectVideosPresenter();
        this.presenter.attachView(this);
        this.videoLoader = new SelectVideosHelper(this);
        this.presenter.setHelper(this.videoLoader);
        this.initViews();
        this.presenter.handleIntent(this.getIntent());
    }

    @Override
    public void onVideosSaved() {
        ToastUtils.showToast(R.string.videos_saved);
        // -1 is Activity.RESULT_OK, so the calling screen sees success; the exit path in
        // onExitConfirmed sets no result.
        this.setResult(-1);
        this.finish();
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    /**
     * The right toolbar button has no effect on this screen.
     */
    @Override
    public void onRightClick() {
    }

    @Override
    public void confirmSave() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        // Because the dialog is not cancelable, back and outside taps are ignored and only the two
        // buttons close it; the positive one goes on to onSaveConfirmed.
        confirmDialog = (new AlertDialog.Builder(this)).setTitle(this.getString(R.string.save_videos_title)).setMessage(this.getString(R.string.save_videos_message)).setPositiveButton(R.string.save_videos_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSaveConfirmed(dialog, which);
            }
        }).setNegativeButton(R.string.save_videos_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setIcon(R.drawable.ic_lock_system).setCancelable(false).show();
    }

    /**
     * Closes the dialog first, then asks the presenter to move the selected videos.
     */
    public final void onSaveConfirmed(DialogInterface dialog, int which) {
        dialog.cancel();
        presenter.moveSelectedToVault();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; the presenter chooses between closeScreen and
        // confirmExitWithoutSaving.
        this.presenter.onBackRequested();
    }

    @Override
    public void onLeftClick() {
        // The toolbar's left button follows the same presenter-driven path as the system back key.
        this.onBackPressed();
    }

    @Override
    public void onVideoChecked(Photo video) {
        // By this point the adapter has already flipped video's selected flag; the presenter is
        // told which item changed.
        this.presenter.togglePhoto(video);
    }

    @Override
    public void confirmExitWithoutSaving() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }

        // Built the same way as the save dialog: it is not cancelable, and the positive button
        // leads to onExitConfirmed.
        this.confirmDialog = (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.exit_without_saving)).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onExitConfirmed(dialog, which);
            }
        }).setNegativeButton(R.string.dialog_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setCancelable(false).show();
    }

    public final void onExitConfirmed(DialogInterface dialog, int which) {
        // Confirmed exit finishes without setting a result, unlike onVideosSaved.
        dialog.cancel();
        this.closeScreen();
    }

    @Override
    public void setTitle(String title) {
        this.toolBar.setTitle(title);
    }

    @Override
    public void showVideos(ArrayList<Photo> list) {
        // Clearing and refilling in place keeps the list the adapter already holds;
        // notifyDataSetChanged then redraws every row.
        this.videos.clear();
        this.videos.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showNothingSelected() {
        // The application context is used for the toast so it does not hold this activity.
        AppLockHelper.showCenteredToast(this.getApplicationContext(), this.getString(R.string.select_at_least_a_video));
    }
}
