/*
 * Shows the videos of one vault album and lets the user select, share, move out or delete them.
 * onCreate attaches this activity and a VaultAlbumVideoHelper to an AlbumDetailPresenter, starts
 * select mode, then hands the intent to the presenter. The presenter drives the screen through
 * these view methods: it fills the shared videos list, sets the title, switches select mode and
 * opens one of three confirmation dialogs that share confirmDialog. Item, toolbar and button taps
 * go back to the presenter, and one video opens in DetailVideoActivity for a result.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.vault.detail.video.DetailVideoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.detail.view.adapter.DetailVideoInVaultAdapter;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AlbumDetailPresenter;
import unnamed.AlbumDetailView;
import androidx.appcompat.app.AlertDialog;
import unnamed.UiUtils;
import unnamed.Photo;
import unnamed.PhotoAlbum;
import unnamed.VaultAlbumVideoHelper;

public class DetailAlbumVideoInVaultActivity extends BaseActivity implements AlbumDetailView, ViewToolBar.ToolBarClickListener, DetailVideoInVaultAdapter.ItemActionListener {
    /**
     * enterSelectMode hides this banner area and exitSelectMode shows it, always opposite to
     * bottomTabs.
     */
    @BindView(R.id.contaner_banner_ads)
    View contanerBannerAds;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.bottom_tabs)
    View bottomTabs;
    @BindView(R.id.view_banner_ads)
    FrameLayout viewBannerAds;
    @BindView(R.id.view_root)
    View viewRoot;

    private ViewToolBar toolBar;
    private DetailVideoInVaultAdapter adapter;

    /**
     * Package-private list shared with the adapter; showVideos refills this same instance.
     */
    ArrayList<Photo> videos;

    public AlbumDetailPresenter presenter;
    private VaultAlbumVideoHelper helperPresenter;

    /**
     * Request code for DetailVideoActivity; onActivityResult reads it as this.requestCode because
     * its parameter has the same name.
     */
    public final int requestCode = 1234;
    /**
     * One slot for whichever confirmation dialog is up. Each show method dismisses a showing one
     * before creating the next, so at most one is open, and onDestroy dismisses it.
     */
    private AlertDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_videos_in_vault);

        presenter = new AlbumDetailPresenter();
        presenter.attachView(this);

        helperPresenter = new VaultAlbumVideoHelper(this);
        presenter.attachHelper(helperPresenter);

        // setupViews must come before the presenter calls, because enterSelectMode, showVideos and
        // onTitleLoaded use toolBar and adapter, which are null until it runs.
        setupViews();
        presenter.startSelectMode();
        presenter.onIntent(getIntent());
    }

    private void setupViews() {
        ButterKnife.bind(this);

        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);
        // 0 is View.VISIBLE; the right button toggles select mode through onRightClick.
        toolBar.setRightVisibility(0);

        videos = new ArrayList<>();

        adapter = new DetailVideoInVaultAdapter(this, videos);
        adapter.setListener(this);
        rvVideos.setAdapter(adapter);
    }

    @Override
    public void showConfirmDialog() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }

        // Not cancelable, so only the buttons close it; the positive button also closes this
        // screen through finishScreen.
        this.confirmDialog = new AlertDialog.Builder(this).setMessage(this.getString(R.string.the_video_has_been_delete)).setPositiveButton(R.string.change, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finishScreen();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void showMoveDialog() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }

        this.confirmDialog = new AlertDialog.Builder(this)
                .setTitle(this.getString(R.string.move_video))
                .setMessage(this.getString(R.string.are_you_want_move))
                .setPositiveButton(this.getString(R.string.move), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogInterface di = dialog;
                        di.cancel();
                        // Runs the helper's UnlockPhotosTask: the videos go back out of the vault.
                        presenter.unlockSelectedFiles();
                    }
                })
                .setNegativeButton(this.getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false).show();
    }

    @Override
    public void showDeleteDialog() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }

        this.confirmDialog = new AlertDialog.Builder(this)
                .setTitle(this.getString(R.string.delete_video))
                .setMessage(this.getString(R.string.are_you_want_delete))
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogInterface di = dialog;
                        di.cancel();
                        // Runs the helper's DeleteMediaFilesTask: the videos are deleted.
                        presenter.deleteSelectedFiles();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false).show();
    }

    @Override
    public void showVideos(ArrayList<Photo> videos) {
        // The parameter hides the field, so this.videos is the adapter's list, which is refilled
        // in place rather than replaced.
        this.videos.clear();
        this.videos.addAll(videos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoItemsToast() {
        showToastResource(R.string.no_items);
    }

    @Override
    public void selectAll() {
        adapter.setAllSelected(true);
    }

    @Override
    public void clearAllSelected() {
        adapter.setAllSelected(false);
    }

    @Override
    public void showBannerAds() {
        // Posted to the main thread's queue, so the banner is filled after the current presenter
        // callback returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showListBanner(DetailAlbumVideoInVaultActivity.this.viewBannerAds);
            }
        });
    }

    @Override
    public void openDetail(int index, PhotoAlbum albumVideo) {
        Intent intent = new Intent(this, DetailVideoActivity.class);
        // indexFocus tells the detail screen which video to show first; its result comes back to
        // onActivityResult under requestCode.
        intent.putExtra("indexFocus", index);
        intent.putExtra("video_album", albumVideo);

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void enterSelectMode() {
        // In select mode the right icon becomes a back arrow, and the bottom action tabs, animated
        // in, take the place of the banner area.
        toolBar.setRightImageResource(R.drawable.ic_back);

        contanerBannerAds.setVisibility(View.GONE);
        bottomTabs.setVisibility(View.VISIBLE);

        UiUtils.startAnimationFive(this, bottomTabs);

        adapter.enterSelectionMode();
    }

    @Override
    public void exitSelectMode() {
        // Undoes enterSelectMode without animation and puts back the grid icon.
        toolBar.setRightImageResource(R.drawable.ic_menu_grid_pink);

        contanerBannerAds.setVisibility(View.VISIBLE);
        bottomTabs.setVisibility(View.GONE);

        adapter.exitSelectionMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            // RESULT_OK from the detail screen closes this album screen too, returning to the
            // screen that opened it.
            if (resultCode == RESULT_OK) {
                finish();
            } else if (resultCode == 2324) {
                // the detail screen reports a video removed from the album
                String uri = data.getStringExtra("REMOVE_MEDIA_URI");
                // This branch needs a non-null result Intent; calling getStringExtra on null data
                // would throw.
                presenter.removeItemById(uri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by itself; it closes only when
        // finish is reached another way, such as finishScreen.
        presenter.updateEmptyState();
    }

    @Override
    public void finishScreen() {
        finish();
    }

    @OnClick({R.id.btn_delete, R.id.btn_select_all, R.id.btn_share})
    public void onClick(View view) {
        view.startAnimation(UiUtils.FADE_ANIMATION);

        switch (view.getId()) {
            case R.id.btn_select_all:
                // Select all is toggled in the adapter without going through the presenter, unlike
                // share and delete.
                adapter.toggleSelectAll();
                break;
            case R.id.btn_share:
                presenter.updateShareMenu();
                break;
            case R.id.btn_delete:
                presenter.updateDeleteMenu();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Selection is cleared before the mode flips, so neither mode starts with items left
        // selected.
        adapter.deselectAll();
        presenter.toggleSelectMode();
    }

    @Override
    public void onItemClick(Photo photo) {
        // A plain tap focuses an item and the more action toggles its selection; both decisions
        // are left to the presenter.
        presenter.focusItem(photo);
    }

    @Override
    public void onItemMore(Photo photo) {
        presenter.toggleItemSelection(photo);
    }

    @Override
    public void onSelectionChanged(boolean isFocus, ArrayList<Photo> selected) {
        // isFocus is not used here; only the selected list is passed on.
        presenter.setSelectedItems(selected);
    }

    @Override
    public void onTitleLoaded(String name) {
        toolBar.setTitle(name);
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog that is still showing from outliving
        // the activity's window.
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
        this.confirmDialog = null;
        super.onDestroy();

        adapter.setListener(null);
        toolBar.setClickListener(null);

        presenter.cancelOperations();
        presenter.detachView();
    }
}
