/*
 * Shows a vault album's photos one per page in a ViewPager, with actions to share, delete, unlock,
 * rotate and view details. PhotoDetailPresenter drives the screen: clicks and taps go to it, and
 * it answers through PhotoDetailView calls that fill the pager, raise prompts or report changes.
 * currentPhoto follows the visible page and is the target of the actions. resultCode and
 * removeResultIntent record what changed, and back sends them to the album screen. That screen
 * then redraws, drops the removed path or, on RESULT_OK from showEmptyState, closes as well.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;

import java.util.Vector;

import androidx.appcompat.app.AlertDialog;
import unnamed.UiUtils;
import unnamed.AppUiUtils;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.Photo;
import unnamed.PhotoDetailActionHelper;
import unnamed.PhotoDetailPresenter;
import unnamed.PhotoDetailView;
import unnamed.PhotoPagerAdapter;
import unnamed.StringUtils;
import unnamed.VaultUtils;

/**
 * Display a large photo on device screen.
 */
public class DetailPhotoActivity extends BaseActivity
        implements PhotoDetailView, PhotoPagerAdapter.PhotoPagerListener, ViewToolBar.ToolBarClickListener {

    // region ==== [Constance] =====================================================================

    public static final int RESULT_CHANGED  = 2322;
    /**
     * The album screen's onActivityResult reads both codes: RESULT_REMOVED makes it remove the
     * path sent in REMOVE_MEDIA_URI, and RESULT_CHANGED makes it redraw.
     */
    public static final int RESULT_REMOVED  = 2323;

    // endregion


    // region ==== [UI Components] =================================================================

    @BindView(R.id.view_root) View viewRoot;
    @BindView(R.id.pager_photos) ViewPager pagerPhotos;
    @BindView(R.id.view_more_actions) View viewMoreActions;
    @BindView(R.id.bottom_tabs) View bottomTabs;
    protected ViewToolBar toolBar;

    // endregion


    // region ==== [Data Context] ==================================================================

    private PhotoDetailActionHelper photoEventListener;
    public PhotoDetailPresenter photoPresenter;
    /**
     * Shared with pagerAdapter from initViews and refilled in place; currentPhoto is taken from it
     * by index.
     */
    public Vector<Photo> photoList;
    public Photo currentPhoto;

    // endregion


    // region ==== [Local Members] =================================================================

    private AlertDialog confirmDialog;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Holds only the latest outcome, 0 (RESULT_CANCELED) until a refresh or removal sets it;
     * onBackPressed sends it.
     */
    public int resultCode;
    /**
     * Built by removePhotoView and showUnlocked with the path of the photo involved. It is sent
     * only when resultCode is RESULT_REMOVED.
     */
    private Intent removeResultIntent;

    // endregion

    // region ==== [Photo View Managing] ===========================================================

    @Override
    public void showPhotos(Vector<Photo> photos, final int focusedIndex) {
        // focusedIndex must lie within the new list: an empty vector or an index past the end
        // makes get throw ArrayIndexOutOfBoundsException.
        if (photoList == null) {
            photoList = new Vector<>();
        }
        photoList.clear();
        photoList.addAll(photos);
        currentPhoto = photoList.get(focusedIndex);
        // The adapter learns of the refill before the pager jumps, so setCurrentItem sees the new
        // page count.
        pagerAdapter.notifyDataSetChanged();
        pagerPhotos.setCurrentItem(focusedIndex);
        toolBar.setTitle(currentPhoto.getFileName());
    }


    @Override
    public void refreshPhotos(Vector<Photo> photos, final int index) {
        // Does the same refill as showPhotos but through reloadData, and also marks the result as
        // RESULT_CHANGED for the album screen.
        photoList.clear();
        photoList.addAll(photos);
        currentPhoto = photoList.get(index);
        pagerAdapter.reloadData();
        pagerPhotos.setCurrentItem(index);
        toolBar.setTitle(currentPhoto.getFileName());
        resultCode = RESULT_CHANGED;
    }

    @Override
    public void refreshPhotoAt(Photo photo, int pagerIndex) {

    }

    @Override
    public void showPhoto(Photo photo) {
        // Closes the more-actions panel and any open prompt before showing the info dialog.
        viewMoreActions.setVisibility(View.GONE);
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // The message holds the file size and then the date added, each after its own label.
        String tips = StringUtils.join(new String[]{"\n\t" + getString(R.string.about_page_title_about),
                VaultUtils.formatFileSize(photo.getSize()),
                "\n\n" + getString(R.string.dialog_info_item_1),
                DateUtils.formatDateTime(photo.getDateAdded())});
        // Unlike the delete and unlock prompts, this one stays cancelable, so back or an outside
        // tap closes it.
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(photo.getFileName())
                .setMessage(tips)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void removePhotoView(Photo photo) {
        // Records the removal instead of leaving. A new intent replaces any earlier one, so only
        // the most recent removed path is returned.
        removeResultIntent = new Intent();
        removeResultIntent.putExtra("REMOVE_MEDIA_URI", photo.getPath());
        resultCode = RESULT_REMOVED;
    }

    @Override
    public void sharePhoto() {
        // Quick repeated taps are dropped before any intent is built.
        if (AppUiUtils.isRapidClick()) {
            return;
        }
        // The file path becomes a Uri, and FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read
        // it. createChooser shows the app picker each time.
        final Uri fileUri = CollectionUtils.toFileUri(getContext(), currentPhoto.getPath());
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_lock_mode)));
    }

    @Override
    public void showUnlocked(Photo photo) {
        // An unlock reports back exactly like a removal: the path goes under REMOVE_MEDIA_URI and
        // the code is RESULT_REMOVED.
        removeResultIntent = new Intent();
        removeResultIntent.putExtra("REMOVE_MEDIA_URI", photo.getPath());
        resultCode = DetailPhotoActivity.RESULT_REMOVED;
    }

    // endregion


    // region ==== [Local Members] =================================================================

    /**
     * Handle dialog confirmation
     */
    public final void onDialogConfirm(DialogInterface dialog, int which) {
        // Confirm path of the prompt built in confirmUnlock. It acts on currentPhoto as it is at
        // the time of the tap.
        dialog.cancel();
        photoPresenter.unlockPhoto(currentPhoto);
    }

    @Override
    public void confirmDelete() {
        // Any prompt on screen is dismissed first, so confirmDialog refers to at most one dialog.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.hint_uppercase))
                .setMessage(getString(R.string.delete_photos))
                .setPositiveButton(getString(R.string.common_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Deletes the photo that is current when Yes is tapped.
                        photoPresenter.deletePhoto(currentPhoto);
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
    public void confirmUnlock() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // Not cancelable: only Yes or No closes it.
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

    // endregion


    // region ==== [View Utils] ====================================================================

    public void initViews() {
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        // INVISIBLE hides the right toolbar button but keeps its space in the layout.
        toolBar.setRightVisibility(View.INVISIBLE);
        toolBar.setClickListener(this);

        // setup pager
        photoList = new Vector<>();
        // photoList is created here and shared with the adapter; later updates only clear and
        // refill it.
        pagerAdapter = new PhotoPagerAdapter(this, photoList);
        pagerAdapter.setListener(this);
        pagerPhotos.setAdapter(pagerAdapter);
        // Each page change keeps the presenter's index, currentPhoto and the title in step, and
        // closes the more-actions panel.
        pagerPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                photoPresenter.setCurrentIndex(position);
                currentPhoto = photoList.get(position);
                toolBar.setTitle(currentPhoto.getFileName());
                viewMoreActions.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });
    }

    private boolean closeMoreActionsIfOpen() {
        // Returns true when the tap was spent closing an open panel, and callers then skip their
        // action. For example, with the panel open, a tap on bt_delete makes the panel animate out
        // and shows no unlock prompt.
        if (viewMoreActions.getVisibility() != View.VISIBLE) {
            return false;
        }
        viewMoreActions.setVisibility(View.GONE);
        UiUtils.startAnimationTwo(DetailPhotoActivity.this, viewMoreActions);
        return true;
    }

    public int getLayoutResId() {
        // onCreate passes this layout to setContentView.
        return R.layout.activity_vault_detail_photo;
    }

    @Override
    public void setControlsHidden(boolean value) {
        if (value) {
            // Hiding hides the panel, tabs and toolbar. Showing again brings back only the tabs
            // and toolbar, and the panel stays hidden.
            AppUiUtils.setVisibility(View.GONE, viewMoreActions, bottomTabs, toolBar.getToolbar());
        } else {
            AppUiUtils.setVisibility(View.VISIBLE, bottomTabs, toolBar.getToolbar());
        }
    }

    // endregion


    // region ==== [Activity lifecycle] ============================================================

    @Override
    public void onBackPressed() {
        // RESULT_REMOVED carries the path intent. Any other code is sent without data, for example
        // 2322 after a refresh, or 0 when nothing changed, which the album screen ignores.
        if (resultCode == RESULT_REMOVED) {
            setResult(RESULT_REMOVED, removeResultIntent);
        } else {
            setResult(resultCode);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.bt_select_all, R.id.bt_delete, R.id.bt_detail, R.id.bt_more,
            R.id.bt_details, R.id.bt_left, R.id.bt_right})
    public void onClick(View view) {
        // bt_select_all asks to delete, bt_delete asks to unlock and bt_detail shares. These three
        // first close an open panel and act only when none was open; bt_more, bt_details and the
        // rotate buttons act directly.
        view.startAnimation(UiUtils.FADE_ANIMATION);
        switch (view.getId()) {
            case R.id.bt_select_all:
                if (!closeMoreActionsIfOpen()) {
                    photoPresenter.onDeleteClicked();
                }
                break;
            case R.id.bt_delete:
                if (!closeMoreActionsIfOpen()) {
                    photoPresenter.onUnlockClicked();
                }
                break;
            case R.id.bt_detail:
                if (!closeMoreActionsIfOpen()) {
                    photoPresenter.sharePhoto();
                }
                break;
            case R.id.bt_more:
                photoPresenter.toggleMoreActions();
                break;
            case R.id.bt_details:
                photoPresenter.showPhoto(currentPhoto);
                break;
            case R.id.bt_left:
                viewMoreActions.setVisibility(View.GONE);
                // Rotation closes the panel and is skipped for a photo whose size is 0 or less.
                if (currentPhoto.getSize() > 0) {
                    photoPresenter.rotateLeft(currentPhoto);
                }
                break;
            case R.id.bt_right:
                viewMoreActions.setVisibility(View.GONE);
                if (currentPhoto.getSize() > 0) {
                    photoPresenter.rotateRight(currentPhoto);
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and helper are set up before initViews, and handleIntent runs last so
        // showPhotos finds the pager adapter and toolbar ready.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        photoPresenter = new PhotoDetailPresenter();
        photoPresenter.attachView(this);

        photoEventListener = new PhotoDetailActionHelper(this);
        photoPresenter.setHelper(photoEventListener);

        initViews();
        photoPresenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Dismisses a visible prompt, then clears the toolbar and pager listeners and stops
        // presenter work before detaching.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
        super.onDestroy();
        toolBar.setClickListener(null);
        pagerAdapter.setListener(null);
        photoPresenter.cancelTasks();
        photoPresenter.detachView();
    }

    @Override
    public void onSingleTap() {
        // Single and double taps both toggle the controls through the presenter.
        photoPresenter.toggleControls();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void toggleMoreActions() {
        // Opening and closing use different animations; the panel's visibility is the only state
        // kept.
        if (viewMoreActions.getVisibility() == View.VISIBLE) {
            viewMoreActions.setVisibility(View.GONE);
            UiUtils.startAnimationTwo(DetailPhotoActivity.this, viewMoreActions);
        } else {
            viewMoreActions.setVisibility(View.VISIBLE);
            UiUtils.startAnimationFive(DetailPhotoActivity.this, viewMoreActions);
        }
    }

    @Override
    public void showEmptyState() {
        // Leaves with RESULT_OK, which makes the album screen finish too. This path skips
        // onBackPressed, so a pending RESULT_REMOVED is not sent.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDoubleTap() {
        photoPresenter.toggleControls();
    }

    // endregion
}
