/*
 * Runs the vault album screen. onCreate binds the views, creates the presenter with its loader,
 * and sets up the album list. Each onResume requests storage permission, and a grant calls
 * presenter.loadPhotos, whose results arrive through showPhotos or showEmptyState. Both callbacks
 * refill the albums list that the adapter reads. Tapping an album opens the detail screen for a
 * result, and two result codes from it make the adapter force an image reload on its next bind.
 */
package com.app.resource.fingerprint.ui.media.photo.vault;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.gallery.view.adapter.GalleryMediaAdapter;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.DetailAlbumMediaInVaultActivity;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;

import unnamed.AdHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.UiUtils;
import unnamed.CollectionUtils;
import unnamed.PhotoAlbum;
import unnamed.PrivatePhotoLoader;
import unnamed.PrivatePhotoPresenter;
import unnamed.PrivatePhotoView;
import unnamed.StoragePermissionUtils;

/**
 * Shows vault albums. The presenter calls back showPhotos with data, or showEmptyState, which
 * empties the list and fills the empty-state text.
 */
public class PrivatePhotoActivity extends BaseMediaActivity implements PrivatePhotoView, GalleryMediaAdapter.OnAlbumSelectListener {
    /**
     * Request code for the album detail screen; onActivityResult checks for it before looking at
     * the result code.
     */
    public final int REQUEST_DETAIL = 3456;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvPhotoVault)
    EmptyRecyclerView rvPhotoVault;
    @BindView(R.id.viewBannerAdsBottom)
    FrameLayout viewBannerAdsBottom;
    @BindView(R.id.viewRoot)
    View viewRoot;
    private GalleryMediaAdapter adapter;
    private ArrayList<PhotoAlbum> albums;
    private PrivatePhotoLoader vaultObserver;
    private PrivatePhotoPresenter presenter;

    private void showStoragePermissionDialog() {
        // The document-tree prompt is offered only above Lollipop; earlier versions skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // The prompt appears only when external storage is available and access is missing.
            // dismissDialog closes any open dialog first, so only one is shown.
            if (StoragePermissionUtils.isExternalStorageAvailable(getContext()) && !StoragePermissionUtils.hasStorageAccess(this)) {
                dismissDialog();
                dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.TITLE_TAKE_ACTION).setMessage(R.string.MSG_TAKE_ACTION)
                        .setNegativeButton(getString(R.string.CANCEL), (dialogInterface, i) -> dialogInterface.cancel())
                        .setPositiveButton(getString(R.string.OK), (dialogInterface, i) -> {
                            dialogInterface.cancel();
                            // Request code 113 is matched in onActivityResult, which passes the
                            // chosen tree to StoragePermissionUtils.onTreeUriResult.
                            startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 113);
                        })
                        .setCancelable(false).show();
            }
        }
    }

    private void initAlbumList() {
        albums = new ArrayList<>();

        // The adapter holds this same list object, so showPhotos and showEmptyState must change
        // albums in place and never reassign it.
        adapter = new GalleryMediaAdapter(this, albums);
        adapter.setListener(this);

        rvPhotoVault.setAdapter(adapter);
        rvPhotoVault.setEmptyView(emptyView);
    }

    private void scheduleCenterAdCheck() {
        // Posting to the Handler runs the banner check after the current UI work finishes, not
        // inside showEmptyState.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showCenterBanner();
            }
        });
    }

    @OnClick({R.id.icon_add})
    public void onClick(View view) {
        // The fade animation plays on any clicked view before the id is checked.
        view.startAnimation(UiUtils.FADE_ANIMATION);
        if (view.getId() == R.id.icon_add) {
            this.openPhotoGallery();
        }
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @SuppressLint("CheckResult")
    public void requestStoragePermission() {
        PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        PrivatePhotoActivity.this.onStoragePermissionResult(true);
                    }

                    @Override
                    public void onDenied() {
                        PrivatePhotoActivity.this.onStoragePermissionResult(false);
                    }
                })
                .request();
    }

    /**
     * This runs on every resume. A grant reloads the albums and may show the tree prompt; a denial
     * shows a toast and closes the screen.
     */
    public void onStoragePermissionResult(Boolean accepted) {
        if (accepted) {
            presenter.loadPhotos();
            showStoragePermissionDialog();
            return;
        }
        CollectionUtils.showToast(this, R.string.ALERT_STORAGE_PERMISSION);
        finish();
    }

    @Override
    public void openPhotoGallery() {
        Intent intent = new Intent(this, GalleryMediaActivity.class);
        intent.putExtra("TYPE", "GET_GALLERY_PHOTO");
        startActivity(intent);
    }

    @Override // unnamed.PrivatePhotoView
    public void showEmptyState() {
        // The list is cleared in place so the adapter's reference stays valid, and the list is
        // emptied before the empty-state text is set.
        albums.clear();
        adapter.notifyDataSetChanged();
        scheduleCenterAdCheck();
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.TITLE_NO_ITEM_C));
        // This puts a quoted plus sign, with a space on each side, between the two strings, for
        // example: first text "+" second text.
        sb.append(" \"+\" ");
        sb.append(getString(R.string.TITLE_IN_ADD_PHOTO_C));
        this.emptyView.setTextBottom(sb.toString());
    }

    public void showCenterBanner() {
        // The banner is loaded into the center ad slot only when that slot is not already visible.
        if (emptyView.getViewCenterAd().getVisibility() != View.VISIBLE)
            AdHelper.showBottomBanner(emptyView.getViewCenterAd());
    }

    public void showListBanner() {
        AdHelper.showListBanner(viewBannerAdsBottom);
    }

    @Override
    public void postListBanner() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showListBanner();
            }
        });
    }

    @Override
    public void showPhotos(ArrayList<PhotoAlbum> albums) {
        // The new albums are copied into the existing list; replacing the field would leave the
        // adapter showing the old list.
        this.albums.clear();
        this.albums.addAll(albums);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes from the detail screen leave the adapter unchanged.
        if (requestCode == REQUEST_DETAIL) {
            switch (resultCode) {
                case 2322:
                case 2323:
                    adapter.setForceReload(true);
                    break;
            }
        } else {
            // Only the tree-picker request is forwarded; other request codes are ignored after the
            // super call.
            if (requestCode == 113) {
                StoragePermissionUtils.onTreeUriResult(this, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAlbumSelected(PhotoAlbum item) {
        Intent intent = new Intent(this, DetailAlbumMediaInVaultActivity.class);
        // The album is sent as the photo_album extra, so PhotoAlbum must be a type that an Intent
        // can carry.
        intent.putExtra("photo_album", item);
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_vault);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(this::onBackClicked);
        getSupportActionBar().setTitle(getString(R.string.VAULT_BAR_C));
        // The presenter gets its view and its loader before checkNetwork runs. checkNetwork runs
        // last, after initAlbumList has created albums and the adapter that presenter callbacks
        // use.
        presenter = new PrivatePhotoPresenter(this);
        presenter.attachView(this);
        vaultObserver = new PrivatePhotoLoader(this);
        presenter.setLoader(vaultObserver);
        initAlbumList();
        presenter.checkNetwork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops late taps from opening the detail screen once the activity
        // is destroyed.
        adapter.setListener(null);
        presenter.cancelLoad();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the request runs on every resume, the albums reload whenever the screen comes
        // back with access granted.
        requestStoragePermission();
    }
}
