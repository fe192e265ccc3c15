/*
 * Lists the device's video albums so the user can pick one, then opens SelectVideosActivity for
 * the chosen album. onCreate attaches this activity to a GalleryVideoPresenter, gives the
 * presenter a GalleryVideoLoader, builds the views, and then asks the presenter to check the
 * network. Storage permission is requested on every resume; once it is granted, the presenter
 * loads videos. The GalleryVideoView callbacks showVideos and showEmptyState refill or clear the
 * albums list that the adapter renders, and they or postListBanner queue ad loading. onDestroy
 * removes listeners, cancels loading and detaches the presenter.
 */
package com.app.resource.fingerprint.ui.media.video.gallery;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.video.gallery.select.SelectVideosActivity;
import com.app.resource.fingerprint.ui.media.video.gallery.view.adapter.GalleryVideoAdapter;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;

import unnamed.AdHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.CollectionUtils;
import unnamed.GalleryVideoLoader;
import unnamed.GalleryVideoPresenter;
import unnamed.GalleryVideoView;
import unnamed.PhotoAlbum;
import unnamed.StoragePermissionUtils;

public class GalleryVideoActivity extends BaseActivity implements GalleryVideoView, ViewToolBar.ToolBarClickListener, GalleryVideoAdapter.OnVideoClickListener {
    /**
     * Request code for the album picker; onActivityResult matches it as the literal 9876.
     */
    public static final int REQUEST_SELECT_VIDEO = 9876;
    private GalleryVideoAdapter adapter;
    /**
     * One list shared with the adapter; callbacks clear and refill it in place and then notify, so
     * the adapter keeps seeing the same object.
     */
    private ArrayList<PhotoAlbum> albums;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private GalleryVideoLoader loader;
    private GalleryVideoPresenter presenter;
    @BindView(R.id.rvGallery)
    EmptyRecyclerView rvGallery;
    private ViewToolBar toolbar;
    @BindView(R.id.viewBannerAdsBottom)
    FrameLayout viewBannerAdsBottom;
    @BindView(R.id.view_root)
    View viewRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_video);
        // initViews runs before checkNetwork, so the adapter and toolbar already exist if the
        // presenter calls back right away.
        this.presenter = new GalleryVideoPresenter();
        this.presenter.attachView(this);
        this.loader = new GalleryVideoLoader(this);
        this.presenter.setLoader(this.loader);
        initViews();
        this.presenter.checkNetwork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter's and toolbar's references back to this activity, then cancels the
        // presenter's loading and detaches it.
        this.adapter.setListener(null);
        this.toolbar.setClickListener(null);
        this.presenter.cancelLoad();
        this.presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on each resume, so returning to this screen with permission held triggers
        // loadVideos again.
        requestStoragePermission();
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                GalleryVideoActivity.this.onStoragePermissionResult(Boolean.valueOf(true));
            }

            @Override
            public void onDenied() {
                GalleryVideoActivity.this.onStoragePermissionResult(Boolean.valueOf(false));
            }
        }).request();
    }

    /**
     * If granted, loads videos and may prompt for a storage folder; if denied, shows a toast and
     * closes the activity, so the screen never stays open without access.
     */
    public final void onStoragePermissionResult(Boolean granted) {
        if (granted.booleanValue()) {
            this.presenter.loadVideos();
            showStorageDialog();
            return;
        }
        CollectionUtils.showToast(this, R.string.warning_permission_storage);
        finish();
    }

    private void showStorageDialog() {
        // The prompt is skipped on Lollipop and below, when StoragePermissionUtils reports that no
        // extra storage access is needed, or when it is already granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || !StoragePermissionUtils.isStorageRequired(getContext()) || StoragePermissionUtils.hasStoragePermission(this)) {
            return;
        }
        dismissDialog();
        // The dialog cannot be cancelled from outside, so the user must choose Cancel or OK; OK
        // leads to openDocumentTree.
        this.dialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_notice).setMessage(R.string.warning_please_select_disk).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GalleryVideoActivity.this.openDocumentTree(dialog, which);
            }
        }).setCancelable(false).show();
    }

    public final void openDocumentTree(DialogInterface dialog, int which) {
        dialog.cancel();
        // Opens the system document-tree picker; its result returns with request code 113 and is
        // passed to StoragePermissionUtils in onActivityResult.
        startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 113);
    }

    private void initViews() {
        ButterKnife.bind(this);
        this.toolbar = new ViewToolBar(this, this.viewRoot);
        this.toolbar.setClickListener(this);
        this.toolbar.setTitle(getString(R.string.title_select_video));
        this.albums = new ArrayList<>();
        this.adapter = new GalleryVideoAdapter(this, this.albums);
        this.adapter.setListener(this);
        this.rvGallery.setAdapter(this.adapter);
        this.rvGallery.setEmptyView(this.emptyView);
    }

    @Override
    public void showEmptyState() {
        // Clears any stale albums so the list shows nothing, then queues the center ad.
        this.albums.clear();
        this.adapter.notifyDataSetChanged();
        postLoadCenterAd();
    }

    private void postLoadCenterAd() {
        // loadCenterAd runs as a later message on this thread's looper instead of inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                GalleryVideoActivity.this.loadCenterAd();
            }
        });
    }

    public final void loadCenterAd() {
        // Fills the center ad container only while it is not visible, so repeated empty states do
        // not load it again.
        if (this.emptyView.getViewCenterAd().getVisibility() != View.VISIBLE) {
            AdHelper.showBottomBanner(this.emptyView.getViewCenterAd());
        }
    }

    public final void loadBottomBanner() {
        AdHelper.showListBanner(this.viewBannerAdsBottom);
    }

    @Override
    public void postListBanner() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                GalleryVideoActivity.this.loadBottomBanner();
            }
        });
    }

    @Override
    public void showVideos(ArrayList<PhotoAlbum> newAlbums) {
        this.albums.clear();
        this.albums.addAll(newAlbums);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK: a successful pick in SelectVideosActivity closes this screen
        // as well, while a cancelled pick leaves it open.
        if (requestCode == 9876 && resultCode == -1) {
            finish();
        } else if (requestCode == 113) {
            StoragePermissionUtils.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onVideoClicked(PhotoAlbum album) {
        Intent intent = new Intent(this, SelectVideosActivity.class);
        // The album travels as an extra under the key video_album, and the 9876 request code
        // routes the result back to onActivityResult.
        intent.putExtra("video_album", album);
        startActivityForResult(intent, 9876);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }
}
