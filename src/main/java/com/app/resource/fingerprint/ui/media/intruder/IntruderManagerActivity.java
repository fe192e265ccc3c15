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
    
    @BindView(2131296772)
    RelativeLayout rlViewRoot;

    @BindView(2131296874)
    Toolbar toolBar;
    @BindView(2131296766)
    RecyclerView recyclerView;
    @BindView(2131296939)
    FrameLayout viewAd;
    @BindView(2131296669)
    LinearLayout llBottomNavContainer;

    /**
     * Must stay the same list handed to the adapter, because markNeedsUnlock resolves selected
     * positions against it.
     */
    private PhotoAlbum album = new PhotoAlbum();
    private Vector<Photo> items = new Vector<>();
    public IntruderAdapter adapter;

    
    public void navigateToHome() {
        // The result is ignored; the album is reloaded whether the move succeeded or not.
        PhotoTasks.moveToVault(this, markNeedsUnlock(), new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) {
                IntruderManagerActivity.this.needsLockScreen();
            }
        });
    }

    /**
     * Maps selected positions to photos in this.items. It is empty when nothing is selected.
     */
    private Vector<Photo> markNeedsUnlock() {
        return PhotoTasks.selectPhotos(this.items, this.adapter.getSelectedPositions());
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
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

    private void setupTransitions() {
        adapter.setListener(this);
    }

    private void initViews() {
        adapter = new IntruderAdapter();
        recyclerView.setAdapter(adapter);

        toolBar.setTitle(2131689652);
        toolBar.setNavigationIcon(2131230947);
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

    private void confirmRestore() {
        DialogHelper.showMessageDialog(
                this, 
                2131689591,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        IntruderManagerActivity.this.navigateToHome();
                    }
                }
        );
    }

    private void confirmDelete() {
        DialogHelper.showMessageDialog(
                this,
                2131689597,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        IntruderManagerActivity.this.scheduleAlarm();
                    }
                }
        );
    }

    /**
     * Runs after the delete confirmation. The result flag is not checked: the selection is
     * cleared, the progress dialog closed and the toast shown either way.
     */
    public void scheduleAlarm() {
        AppLockHelper.showProgressDialog(this, 2131689809);
        PhotoTasks.copyToIntruderAsync(
                markNeedsUnlock(),
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        IntruderManagerActivity.this.adapter.clearSelection();
                        AppLockHelper.dismissProgressDialog();
                        ToastUtils.showToast(2131689752);
                    }
                }
        );
    }

    public void needsLockScreen() {
        PhotoTasks.loadAlbumAsync(new Consumer<PhotoAlbum>() {
            @Override
            public void accept(PhotoAlbum photoAlbum) throws Exception {
                IntruderManagerActivity.this.onAlbumLoaded(photoAlbum);
            }
        });
    }

    public final void onAlbumLoaded(PhotoAlbum photoAlbum) {
        album = photoAlbum;
        items = photoAlbum.getPhotos();
        // setItems clears the selection first, so old positions never point into the new list.
        adapter.setItems(items);
    }

    public final void onPermissionResult(Boolean granted) {
        if (granted) {
            needsLockScreen();
        } else {
            // On denial the screen closes after the message, without loading the album.
            CollectionUtils.show(this, 2131689702);
            finish();
        }
    }

    public final void isOpeningAds() {
        AdHelper.showListBanner(this.viewAd);
    }

    
    public void isExemptActivity() {
        final Handler handler = new Handler();
        // Posting defers the banner until the current main-thread message, here onCreate, has
        // finished.
        handler.post(new Runnable() {
            @Override
            public void run() {
                IntruderManagerActivity.this.isOpeningAds();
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
        // Reloads the album on every return, whatever the request or result code.
        needsLockScreen();
    }

    @Override
    public void onBackPressed() {
        // With a selection, back asks for confirmation instead of leaving. The positive button
        // finishes the activity; the negative only closes the dialog.
        if (!markNeedsUnlock().isEmpty()) {
            // Dismisses any earlier dialog so only one is shown.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // Not cancelable: back and outside taps cannot dismiss it, so a button must be chosen.
            dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(2131689721))
                    .setPositiveButton(2131689539, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            IntruderManagerActivity.this.finish();
                        }
                    })
                    .setNegativeButton(2131689536, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setCancelable(false)
                    .show();
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ViewIntruderImageActivity.class);
        intent.putExtra("indexFocus", position);
        intent.putExtra("photo_album", album);
        // Started for a result so that returning triggers onActivityResult and a reload.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492906);
        ButterKnife.bind(this);
        // initViews must come first, because it creates the adapter that permission handling and
        // setupTransitions use.
        initViews();
        requestStoragePermission();
        setupTransitions();
        isExemptActivity();
    }

    @Override
    public void onSelectionChanged() {
        // The bottom bar with clear, restore and delete shows only while something is selected.
        llBottomNavContainer.setVisibility(adapter.hasSelection() ? View.VISIBLE : View.GONE);
    }

    @OnClick({2131296918, 2131296899, 2131296893})
    public void onViewClicked(View view) {
        int id = view.getId();
        // These IDs match the clear, restore and delete buttons bound in the view binding.
        if (id == 2131296893) {
            clearSelection();
        } else if (id == 2131296899) {
            confirmRestore();
        } else if (id == 2131296918) {
            confirmDelete();
        }
    }
}
