/*
 * Lists the photos of a loaded album and lets the user open, delete or save a selection of them.
 * After binding, storage permission is requested. A grant loads the album asynchronously and
 * passes its photo list to the adapter, while a denial shows a message and closes the screen. The
 * activity acts as the adapter's selection listener: selection changes toggle the bottom action
 * bar, and a plain tap starts a viewer for result whose return reloads the album. Delete and save
 * run behind confirmation dialogs and resolve the adapter's selected positions against the current
 * items list.
 */
package com.app.resource.fingerprint.ui.media.intruder;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.media.intruder.detail.ViewIntruderImageActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.Vector;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppLockHelper;
import unnamed.AdHelper;
import unnamed.CollectionUtils;
import io.reactivex.functions.Consumer;
import unnamed.DialogHelper;
import unnamed.Photo;
import unnamed.PhotoAlbum;
import unnamed.PhotoTasks;
import unnamed.ToastUtils;

public class IntruderManagerActivity extends BaseActivity implements IntruderAdapter.SelectionListener {
    
    @BindView(R.id.rl_view_root)
    RelativeLayout rlViewRoot;

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_banner_ads)
    FrameLayout viewAd;
    @BindView(R.id.ll_bottom_nav_container)
    LinearLayout llBottomNavContainer;

    /**
     * Must stay the same list handed to the adapter, because getSelectedPhotos resolves selected
     * positions against it.
     */
    private PhotoAlbum album = new PhotoAlbum();
    /**
     * Replaced as a whole by onAlbumLoaded with the loaded album's photo list, and that same list
     * is given to the adapter.
     */
    private Vector<Photo> items = new Vector<>();
    public IntruderAdapter adapter;

    
    /**
     * The selection is cleared only indirectly here: the reload ends in setItems, which clears it.
     */
    public void deleteSelectedPhotos() {
        // The result is ignored; the album is reloaded whether the delete succeeded or not.
        PhotoTasks.deletePhotos(this, getSelectedPhotos(), new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) {
                IntruderManagerActivity.this.loadIntruderPhotos();
            }
        });
    }

    /**
     * Delete, save and back navigation all go through here, so they resolve selected positions the
     * same way.
     */
    private Vector<Photo> getSelectedPhotos() {
        return PhotoTasks.selectPhotos(this.items, this.adapter.getSelectedPositions());
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        // The outcome goes to onPermissionResult, so photos load only after a grant.
        PermissionUtils.permission(PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        IntruderManagerActivity.this.onPermissionResult(true);
                    }

                    @Override
                    public void onDenied() {
                        IntruderManagerActivity.this.onPermissionResult(false);
                    }
                }).request();
    }

    private void attachAdapterListener() {
        // Until this runs the adapter's listener is null, and the adapter skips its callbacks.
        adapter.setListener(this);
    }

    private void initViews() {
        adapter = new IntruderAdapter();
        recyclerView.setAdapter(adapter);

        toolBar.setTitle(R.string.intruder_title);
        toolBar.setNavigationIcon(R.drawable.ic_back);
        // The toolbar's back arrow goes through onBackPressed, so it gets the same check for a
        // pending selection as the system back key.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntruderManagerActivity.this.onBackPressed();
            }
        });
    }

    
    private void clearSelection() {
        adapter.clearSelection();
    }

    private void confirmDelete() {
        // Deletion is started only from inside the listener passed to this dialog, never directly.
        DialogHelper.showMessageDialog(
                this, 
                R.string.intruder_delete_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        IntruderManagerActivity.this.deleteSelectedPhotos();
                    }
                }
        );
    }

    private void confirmSaveToGallery() {
        DialogHelper.showMessageDialog(
                this,
                R.string.intruder_save_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        IntruderManagerActivity.this.saveSelectedToGallery();
                    }
                }
        );
    }

    /**
     * Runs after the save-to-gallery confirmation. The result flag is not checked: the selection is
     * cleared, the progress dialog closed and the toast shown either way.
     */
    public void saveSelectedToGallery() {
        // The progress dialog stays up until the copy's callback fires. That callback's
        // clearSelection also triggers onSelectionChanged, which hides the bottom bar.
        AppLockHelper.showProgressDialog(this, R.string.intruder_saving);
        PhotoTasks.copyToIntruderAsync(
                getSelectedPhotos(),
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        IntruderManagerActivity.this.adapter.clearSelection();
                        AppLockHelper.dismissProgressDialog();
                        ToastUtils.showToast(R.string.intruder_saved);
                    }
                }
        );
    }

    public void loadIntruderPhotos() {
        // The result arrives through this consumer, and onAlbumLoaded then swaps both album and
        // items before the adapter gets the new list.
        PhotoTasks.loadAlbumAsync(new Consumer<PhotoAlbum>() {
            @Override
            public void accept(PhotoAlbum photoAlbum) throws Exception {
                IntruderManagerActivity.this.onAlbumLoaded(photoAlbum);
            }
        });
    }

    public final void onAlbumLoaded(PhotoAlbum photoAlbum) {
        // album is what the viewer receives on tap, and items is what selected positions resolve
        // against. Both come from the same load, so they stay in step.
        album = photoAlbum;
        items = photoAlbum.getPhotos();
        // setItems also clears the selection, which fires onSelectionChanged and hides the bottom
        // bar.
        adapter.setItems(items);
    }

    public final void onPermissionResult(Boolean granted) {
        if (granted) {
            loadIntruderPhotos();
        } else {
            // Without storage access there is nothing to list, so the screen closes.
            CollectionUtils.show(this, R.string.permission_denied);
            finish();
        }
    }

    public final void showListBanner() {
        AdHelper.showListBanner(this.viewAd);
    }

    
    public void postListBanner() {
        // Posting defers the banner until the current work on this thread's message queue,
        // including onCreate, has finished.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                IntruderManagerActivity.this.showListBanner();
            }
        });
    }

    public void openDetail(int index, PhotoAlbum photoAlbum) {
        Intent intent = new Intent(this, DetailPhotoActivity.class);
        intent.putExtra("indexFocus", index);
        intent.putExtra("photo_album", photoAlbum);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity reloads the album, whatever the request or result
        // code, so changes made in the viewer show up here.
        loadIntruderPhotos();
    }

    @Override
    public void onBackPressed() {
        // A non-empty selection turns back into a confirm-to-leave dialog instead of leaving at
        // once.
        if (!getSelectedPhotos().isEmpty()) {
            // Any dialog still showing is dismissed first, so two are never stacked.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.exit_without_saving))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            IntruderManagerActivity.this.finish();
                        }
                    })
                    .setNegativeButton(R.string.dialog_negative, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setCancelable(false)
                    .show();
            // Returning skips super.onBackPressed, so the activity stays open until the positive
            // button calls finish.
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ViewIntruderImageActivity.class);
        intent.putExtra("indexFocus", position);
        intent.putExtra("photo_album", album);
        // Request code 0 is never checked, because onActivityResult reloads on any result.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intruder_manager);
        ButterKnife.bind(this);
        // initViews must come first, because it creates the adapter that permission handling and
        // attachAdapterListener use.
        initViews();
        requestStoragePermission();
        attachAdapterListener();
        postListBanner();
    }

    @Override
    public void onSelectionChanged() {
        // The bottom bar with clear, delete and save shows only while something is selected.
        llBottomNavContainer.setVisibility(adapter.hasSelection() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_save_to_gallery, R.id.viewpager, R.id.tv_clear})
    public void onViewClicked(View view) {
        // Dispatch is by view ID because the binding routes all three buttons to this one method.
        int id = view.getId();
        // These IDs match the clear, delete and save-to-gallery buttons bound in the view binding.
        if (id == R.id.tv_clear) {
            clearSelection();
        } else if (id == R.id.viewpager) {
            confirmDelete();
        } else if (id == R.id.tv_save_to_gallery) {
            confirmSaveToGallery();
        }
    }
}
