/*
 * Shows the contents of one vault album in a list and lets the user open, select, delete or unlock
 * its items. VaultAlbumPresenter holds the album logic. This activity forwards taps, toolbar
 * clicks and adapter events to it, and the presenter calls back through VaultAlbumView to fill the
 * list, switch selection mode and ask for confirmations. Opening an item starts
 * DetailPhotoActivity or DetailVideoActivity for a result. onActivityResult then turns that result
 * into a redraw, a removal or finishing this screen. onCreate attaches the presenter and its
 * helper before building the views, and hands over the launch intent last.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail;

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
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.view.adapter.DetailMediaInVaultAdapter;
import com.app.resource.fingerprint.ui.media.video.vault.detail.video.DetailVideoActivity;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AdHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.UiUtils;
import unnamed.PhotoAlbum;
import unnamed.Photo;
import unnamed.VaultAlbumPhotoHelper;
import unnamed.VaultAlbumPresenter;
import unnamed.VaultAlbumView;

/**
 * Display an opened album with its photos and videos.
 */
public class DetailAlbumMediaInVaultActivity extends BaseActivity
        implements VaultAlbumView, ViewToolBar.ToolBarClickListener, DetailMediaInVaultAdapter.ItemListener {

    // members
    private ViewToolBar toolBar;
    /**
     * ButterKnife.bind in initViews fills the fields marked BindView. The toolbar, adapter and
     * presenter are created by hand.
     */
    @BindView(R.id.view_root) View viewRoot;
    @BindView(R.id.view_banner_ads) FrameLayout viewBannerAds;
    @BindView(R.id.contaner_banner_ads) View contanerBannerAds;
    @BindView(R.id.rv_photos) RecyclerView rvPhotos;
    @BindView(R.id.bottom_tabs) View bottomTabs;
    /**
     * Created and attached in onCreate; onDestroy cancels its tasks and detaches it.
     */
    public VaultAlbumPresenter albumPresenter;
    private VaultAlbumPhotoHelper mediaEventListener;

    // members
    private DetailMediaInVaultAdapter mediaAdapter;
    /**
     * Holds the one confirmation dialog that may be on screen. Each show method dismisses a
     * visible one before building its own, and onDestroy dismisses it before the window goes away.
     */
    private AlertDialog confirmDialog;
    /**
     * Last result code from either child screen. finishWithResult passes it on as this activity's
     * own result, so it stays 0 (RESULT_CANCELED) until a child returns.
     */
    public int resultCode;
    /**
     * These two codes tell onActivityResult whether the child that finished was the photo viewer
     * or the video viewer.
     */
    public final int photoRequestCode = 1234;
    public final int videoRequestCode = 1235;
    /**
     * Backing list handed to the adapter in initViews; showItems refills this same instance
     * instead of replacing it.
     */
    ArrayList<Photo> mediaList;


    // region ==== [Member Handling] ===============================================================

    private void initViews() {
        // Binding must run first because the toolbar and adapter below read the bound views
        // viewRoot and rvPhotos.
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);
        toolBar.setRightVisibility(View.VISIBLE);
        mediaList = new ArrayList<>();
        mediaAdapter = new DetailMediaInVaultAdapter(this, mediaList);
        mediaAdapter.setOnItemListener(this);
        rvPhotos.setAdapter(mediaAdapter);
    }

    /**
     * Handle dialog confirmation
     */
    public final void onDialogConfirm(DialogInterface dialog, int which) {
        // The prompt is closed before the unlock starts.
        dialog.cancel();
        // unlockSelected runs the helper's UnlockPhotosTask, which moves the files back out of the vault.
        albumPresenter.unlockSelected();
    }

    @Override
    public void showExitConfirm() {
        // Only one confirmation is kept: any prompt still showing is dismissed before this one
        // replaces it.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // Not cancelable, so neither back nor an outside tap closes it. Confirming calls
        // finishWithResult, which forwards the stored child result code.
        confirmDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.import_exist_ret))
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finishWithResult();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showDeleteConfirm() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // Yes deletes the presenter's current selection; No only closes the prompt.
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.hint_uppercase))
                .setMessage(getString(R.string.delete_photos))
                .setPositiveButton(getString(R.string.common_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // deleteSelected runs the helper's DeleteMediaFilesTask, which deletes the files.
                        albumPresenter.deleteSelected();
                    }
                })
                .setNegativeButton(getString(R.string.common_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showRemoveConfirm() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // Yes goes through onDialogConfirm to unlock the selected items; No only closes the
        // prompt.
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.unlock_uppercase))
                .setMessage(getString(R.string.unlock_photos))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogConfirm(dialog, which);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showItems(Vector<Photo> mediaList) {
        // Clears and refills the adapter's list, then refreshes it; an empty vector leaves an
        // empty list.
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
        mediaAdapter.refresh();
    }

    @Override
    public void showErrorMessage() {
        showToastResource(R.string.album_error);
    }

    @Override
    public void enableSelectAll() {
        mediaAdapter.setSelectAll(true);
    }

    @Override
    public void disableSelectAll() {
        mediaAdapter.setSelectAll(false);
    }

    @Override
    public void showBannerAds() {
        // new Handler() binds to the calling thread's looper, so the banner is loaded on a later
        // pass of that thread's queue rather than inside this call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showListBanner(viewBannerAds);
            }
        });
    }

    @Override
    public void openMedia(int position, PhotoAlbum _album) {
        Intent intent;
        // position is read from the album's own photo list, not from mediaList.
        Photo media = _album.getPhotos().get(position);
        int requestCode;

        // The item type picks the target screen and the request code. For example, a video at
        // position 3 starts DetailVideoActivity with indexFocus 3, the album under video_album,
        // and code 1235. An item that is neither a photo nor a video returns without starting
        // anything.
        if(media.isPhoto()) {
            intent = new Intent(DetailAlbumMediaInVaultActivity.this, DetailPhotoActivity.class);
            intent.putExtra("indexFocus", position);
            intent.putExtra("photo_album", _album);
            requestCode = photoRequestCode;
        }else if(media.isVideo()){
            intent = new Intent(DetailAlbumMediaInVaultActivity.this, DetailVideoActivity.class);
            intent.putExtra("indexFocus", position);
            intent.putExtra("video_album", _album);
            requestCode = videoRequestCode;
        } else {
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showBottomTabs() {
        // Entering selection mode: the right toolbar button becomes a close icon and the banner
        // area gives way to the bottom tabs, which animate in. The adapter then enters its
        // selection mode.
        toolBar.setRightImageResource(R.drawable.ic_action_close);
        contanerBannerAds.setVisibility(View.GONE);
        bottomTabs.setVisibility(View.VISIBLE);
        UiUtils.startAnimationFive(this, bottomTabs);
        mediaAdapter.enterSelectionMode();
    }

    @Override
    public void hideBottomTabs() {

        // Reverses showBottomTabs, without an animation: the delete icon comes back, the banner
        // shows and the tabs go.
        toolBar.setRightImageResource(R.drawable.ic_delete_photo);
        contanerBannerAds.setVisibility(View.VISIBLE);
        bottomTabs.setVisibility(View.GONE);
        mediaAdapter.exitSelectionMode();
    }

    // endregion


    // region ==== [Activity Lifecycle] ============================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // resultCode is stored for every request before branching, so finishWithResult later
        // forwards whichever child result came last.
        super.onActivityResult(requestCode, resultCode, data);
        this.resultCode = resultCode;
        // From the photo viewer, RESULT_OK (sent by its showEmptyState) closes this screen too.
        // RESULT_CHANGED turns off checkboxes and redraws. RESULT_REMOVED turns them off and asks
        // the presenter to drop the path in REMOVE_MEDIA_URI. Any other code, such as 0 after a
        // back press with no change, does nothing.
        if (requestCode == photoRequestCode) {
            if (resultCode != RESULT_OK) {
                switch (resultCode) {
                    case DetailPhotoActivity.RESULT_CHANGED:
                        mediaAdapter.setCheckable(false);
                        mediaAdapter.refresh();
                        break;
                    case DetailPhotoActivity.RESULT_REMOVED:
                        mediaAdapter.setCheckable(false);
                        albumPresenter.removePhotoByPath(data.getStringExtra("REMOVE_MEDIA_URI"));
                        break;
                }
            } else {
                finish();
            }
        }
        // From the video viewer, only result 2324 keeps this screen open and removes the returned
        // path. Every other result, a cancel included, finishes it.
        if (requestCode == videoRequestCode) {
            if (resultCode == 2324) {
                albumPresenter.removePhotoByPath(data.getStringExtra("REMOVE_MEDIA_URI"));
                return;
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so leaving the screen is up to the presenter's response.
        albumPresenter.handleBack();
    }

    @OnClick({R.id.bt_select_all, R.id.bt_select, R.id.bt_delete})
    public void onClick(View view) {
        // Every click plays the fade animation before dispatch. bt_select acts on the adapter
        // directly; the other two go to the presenter.
        view.startAnimation(UiUtils.FADE_ANIMATION);
        switch (view.getId()) {
            case R.id.bt_select_all:
                albumPresenter.updateSelectAllState();
                break;
            case R.id.bt_select:
                mediaAdapter.toggleSelectAll();
                break;
            case R.id.bt_delete:
                albumPresenter.updateActionState();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Checkboxes are turned on and any old selection is cleared before the presenter switches
        // mode, so selection starts empty.
        mediaAdapter.setCheckable(true);
        mediaAdapter.clearSelection();
        albumPresenter.enterSelectMode();
    }

    // endregion

    // region ==== [Life Cyclye Handling] ================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_detail_photos);
        // Order matters: the presenter and helper exist before the views, and the views exist
        // before onViewReady and handleIntent. Any callback these trigger, such as showItems or
        // setTitle, then finds the adapter and toolbar set.
        albumPresenter = new VaultAlbumPresenter();
        albumPresenter.attachView(this);

        mediaEventListener = new VaultAlbumPhotoHelper(this);
        albumPresenter.setHelper(mediaEventListener);

        initViews();
        albumPresenter.onViewReady();
        albumPresenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Dismisses a visible dialog before the window goes away. Then it drops the toolbar
        // listener, stops presenter tasks and detaches the view last.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
        super.onDestroy();
        toolBar.setClickListener(null);
        albumPresenter.cancelTasks();
        albumPresenter.detachView();
    }

    // endregion

    // region ==== [Item Listener] =================================================================

    @Override
    public void onItemOpened(Photo photo) {
        // Adapter events are forwarded unchanged: opening an item, toggling one, and the full
        // selection list. isEmpty is not used.
        albumPresenter.onPhotoChanged(photo);
    }

    @Override
    public void onItemSelected(Photo photo) {
        albumPresenter.togglePhoto(photo);
    }

    @Override
    public void onSelectionChanged(boolean isEmpty, ArrayList<Photo> photos) {
        albumPresenter.setSelectedPhotos(photos);
    }

    @Override
    public void finishWithResult() {
        // Reports the stored child result code (0 if none came back) and closes.
        setResult(resultCode);
        finish();
    }

    @Override
    public void setTitle(String subTitle) {
        // Titles go to the custom toolbar, not to the activity window.
        toolBar.setTitle(subTitle);
    }

    // endregion
}
