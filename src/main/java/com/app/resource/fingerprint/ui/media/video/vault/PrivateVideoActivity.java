/*
 * Shows the vault's video albums in a list kept in step with a presenter. onCreate gives the
 * presenter this activity as its view plus a helper. Every onResume asks for storage permission
 * again: on grant the presenter loads videos; on denial a message is shown and the screen
 * finishes. Results come back through showAlbums, showEmptyState and postListBanner, which refill
 * one shared list and notify the adapter. Tapping an album opens DetailAlbumVideoInVaultActivity
 * with the album as the "video_album" extra, and the retry button asks the presenter to open the
 * video gallery.
 */
package com.app.resource.fingerprint.ui.media.video.vault;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.gallery.GalleryVideoActivity;
import com.app.resource.fingerprint.ui.media.video.gallery.view.adapter.GalleryVideoAdapter;
import com.app.resource.fingerprint.ui.media.video.vault.detail.DetailAlbumVideoInVaultActivity;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.CollectionUtils;
import unnamed.PhotoAlbum;
import unnamed.PrivateVideoHelper;
import unnamed.PrivateVideoPresenter;
import unnamed.PrivateVideoView;

public class PrivateVideoActivity extends BaseMediaActivity implements PrivateVideoView, ViewToolBar.ToolBarClickListener, GalleryVideoAdapter.OnVideoClickListener {
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.rv_photo_vault)
    EmptyRecyclerView rvPhotoVault;
    @BindView(R.id.activity_root)
    View viewRoot;
    @BindView(R.id.view_banner_ads_bottom)
    FrameLayout viewBannerAdsBottom;

    private ViewToolBar toolBar;
    private GalleryVideoAdapter galleryAdapter;

    private ArrayList<PhotoAlbum> videos;

    private PrivateVideoPresenter presenter;
    private PrivateVideoHelper helperPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_videos);

        // The view and helper are attached before showBannerIfOnline runs, so the presenter already
        // holds both when it starts.
        presenter = new PrivateVideoPresenter(this);
        presenter.attachView(this);

        helperPresenter = new PrivateVideoHelper(this);
        presenter.attachHelper(helperPresenter);

        presenter.showBannerIfOnline();

        // Any view callback made during showBannerIfOnline happens before initViews binds the
        // views, while they are still null; postListBanner's Handler post defers its work until
        // after onCreate returns.
        initViews();
    }

    private void initViews() {
        // ButterKnife.bind fills the @BindView fields and wires the retry button; every line below
        // reads those fields.
        ButterKnife.bind(this);

        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);
        toolBar.setTitle(getString(R.string.vault));
        // 4 is View.INVISIBLE, so the right button keeps its space but is hidden, which is why
        // onRightClick does nothing.
        toolBar.setRightVisibility(4);

        // showAlbums and showEmptyState clear and refill this same instance rather than assigning a
        // new list, then call notifyDataSetChanged on the adapter built with it.
        videos = new ArrayList<>();

        galleryAdapter = new GalleryVideoAdapter(this, videos);
        galleryAdapter.setListener(this);
        rvPhotoVault.setAdapter(galleryAdapter);
        rvPhotoVault.setEmptyView(emptyView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the listeners stops the adapter and toolbar from calling back into this
        // destroyed activity; the load task is cancelled before the view is detached.
        galleryAdapter.setListener(null);
        toolBar.setClickListener(null);

        presenter.cancelLoadTask();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking on every resume, not only in onCreate, reloads the list each time the user comes
        // back from the gallery or an album, and a permission revoked meanwhile finishes the
        // screen.
        requestStoragePermission();
    }

    /**
     * PermissionUtils routes the system answer to onStoragePermissionResult; the return value of
     * the callback chain is not used, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                onStoragePermissionResult(Boolean.valueOf(true));
            }

            @Override
            public void onDenied() {
                onStoragePermissionResult(Boolean.valueOf(false));
            }
        }).request();
    }

    /**
     * hasPermission is unboxed, so a null argument would throw NullPointerException; the only
     * callers here pass true or false.
     */
    public final void onStoragePermissionResult(Boolean hasPermission) {
        if (hasPermission) {
            presenter.loadVideos();
        } else {
            CollectionUtils.showMessage(this, R.string.permission_denied);
            finish();
        }
    }

    @Override
    public void openVideoGallery() {
        openActivity(GalleryVideoActivity.class);
    }

    @Override
    public void showEmptyState() {
        videos.clear();
        galleryAdapter.notifyDataSetChanged();

        postCenterBanner();

        // The hint is the first string, a space, a plus sign in quotes, a space, then the second
        // string.
        emptyView.setTextBottom(getString(R.string.tab_and_lock_media) + " \"+\" " + getString(R.string.to_lock));
    }

    private void postCenterBanner() {
        // A Handler built without a Looper uses the calling thread's looper, here the main thread,
        // so the banner is filled after showEmptyState returns rather than inside it.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                showCenterBanner();
            }
        });
    }

    public final void showCenterBanner() {
        // The visibility check stops repeated showEmptyState calls from filling the center ad slot
        // again once it is visible.
        if (emptyView.getViewCenterAd().getVisibility() != View.VISIBLE) {
            AdHelper.showBottomBanner(emptyView.getViewCenterAd());
        }
    }

    public final void showListBanner() {
        AdHelper.showListBanner(viewBannerAdsBottom);
    }

    @Override
    public void postListBanner() {
        // Deferred the same way as postCenterBanner, so the bottom banner is filled after the
        // current callback returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                showListBanner();
            }
        });
    }

    @Override
    public void showAlbums(ArrayList<PhotoAlbum> albums) {
        // Refilling in place keeps the adapter's list reference valid; assigning a new ArrayList
        // here would leave the adapter showing the old one.
        videos.clear();
        videos.addAll(albums);
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoClicked(PhotoAlbum video) {
        Intent intent = new Intent(this, DetailAlbumVideoInVaultActivity.class);
        // DetailAlbumVideoInVaultActivity passes its intent to its presenter, and its openDetail
        // reuses this same "video_album" key.
        intent.putExtra("video_album", video);
        startActivity(intent);
    }

    @OnClick({R.id.btn_retry})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            presenter.openVideoGallery();
        }
    }

    @Override
    public void onLeftClick() {
        // The left toolbar button behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onRightClick() {}
}
