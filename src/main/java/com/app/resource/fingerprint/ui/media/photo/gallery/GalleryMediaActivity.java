/*
 * Lists photo albums so the user can pick one and import its photos into the vault. onCreate
 * attaches an AlbumPresenter with an AlbumActionHelper, reads the "TYPE" extra and builds the
 * views. Each onResume requests storage permission; a grant has the presenter process files of
 * that type and may then ask for SD card access. The presenter's results arrive through showAlbums
 * or showEmptyState, which refill the one albums list the adapter reads. Picking an album opens
 * SelectMediaActivity, and a RESULT_OK from it finishes this screen too.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.photo.gallery.select.SelectMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.gallery.view.adapter.GalleryMediaAdapter;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AlbumActionHelper;
import unnamed.AlbumListView;
import unnamed.AlbumPresenter;
import androidx.appcompat.app.AlertDialog;
import unnamed.PhotoAlbum;
import unnamed.StoragePermissionUtils;
import unnamed.UiUtils;

public class GalleryMediaActivity extends BaseMediaActivity implements AlbumListView,
    ViewToolBar.ToolBarClickListener, GalleryMediaAdapter.OnAlbumSelectListener {

  /**
   * Request code for SelectMediaActivity; onActivityResult finishes this screen only when this
   * code returns with RESULT_OK.
   */
  public static final int REQUEST_CODE_SELECT_MEDIA = 9999;

  @BindView(R.id.emptyView)
  EmptyView emptyView;
  @BindView(R.id.rvGallery)
  EmptyRecyclerView rvGallery;
  @BindView(R.id.viewRoot)
  public View viewRoot;
  @BindView(R.id.viewBannerAdsBottom)
  FrameLayout viewBannerAdsBottom;

  private AlbumPresenter presenter;
  private AlbumActionHelper mediaCallback;
  private ArrayList<PhotoAlbum> albums;
  private GalleryMediaAdapter adapter;
  private ViewToolBar toolBar;

  /**
   * Read from the "TYPE" intent extra and passed to presenter.processFile once permission is
   * granted; it is null when the extra is absent.
   */
  String type;

  @Override
  public void showEmptyState() {
    // Cleared in place because the adapter was built on this same list object in setupViews;
    // replacing the list would leave the adapter showing stale items.
    albums.clear();
    adapter.notifyDataSetChanged();
    loadCenterAd();
  }

  @SuppressLint("CheckResult")
  public void requestStoragePermission() {
    // Sends both the granted and the denied outcome to onPermissionResult.
    PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE)
        .callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            onPermissionResult(true);
          }

          @Override
          public void onDenied() {
            onPermissionResult(false);
          }
        })
        .request();
  }

  public final void loadBannerAd() {
    AdHelper.showListBanner(viewBannerAdsBottom);
  }

  @Override
  public void postListBanner() {
    // Posting defers the banner until the current main-thread work has finished.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        loadBannerAd();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery_media);
    presenter = new AlbumPresenter();
    presenter.attachView(this);
    mediaCallback = new AlbumActionHelper(this);
    presenter.setHelper(mediaCallback);
    type = getIntent().getStringExtra("TYPE");
    // Must run before the load in onResume, because it creates the albums list and the adapter that
    // showAlbums uses.
    setupViews();
    presenter.showBannerIfOnline();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the listeners stops the adapter and the toolbar from calling back into this
    // finished activity; the presenter is detached last.
    adapter.setListener(null);
    toolBar.setClickListener(null);
    presenter.detachView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The request runs on every resume, and a grant reloads the albums, so the list is refreshed
    // each time the screen returns.
    requestStoragePermission();
  }

  @Override
  public void showAlbums(ArrayList<PhotoAlbum> albums) {
    // The albums are copied into the adapter's own list rather than kept by reference.
    this.albums.clear();
    this.albums.addAll(albums);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_SELECT_MEDIA && resultCode == RESULT_OK) {
      finish();
    } else if (requestCode == 113) {
      StoragePermissionUtils.handleSdCardAccessResult(this, requestCode, resultCode, data);
    }
  }

  @Override
  public void onRightClick() {
  }

  @Override
  public void onAlbumSelected(PhotoAlbum album) {
    Intent intent = new Intent(this, SelectMediaActivity.class);
    // The album goes to SelectMediaActivity under the "photo_album" extra.
    intent.putExtra("photo_album", album);
    startActivityForResult(intent, REQUEST_CODE_SELECT_MEDIA);
  }

  private void setupViews() {
    // Binding must come first, because viewRoot, rvGallery and emptyView are used right below it.
    ButterKnife.bind(this);
    toolBar = new ViewToolBar(this, viewRoot);
    toolBar.setClickListener(this);
    toolBar.setTitle(getString(R.string.photos_of_the_vault));
    albums = new ArrayList<>();
    adapter = new GalleryMediaAdapter(this, albums);
    adapter.setListener(this);
    rvGallery.setAdapter(adapter);
    rvGallery.setEmptyView(emptyView);
  }

  @Override
  public void onLeftClick() {
    onBackPressed();
  }

  private void loadCenterAd() {
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        // Skips loading when the center ad is already visible, so repeated empty results do not
        // stack banners.
        if (emptyView.getViewCenterAd().getVisibility() != View.VISIBLE) {
          AdHelper.showBottomBanner(emptyView.getViewCenterAd());
        }
      }
    });
  }

  /* Opens the document tree picker so the user can grant SD card access. */
  public final void openDocumentTree(DialogInterface dialog, int which) {
    // Closes the SD card dialog before the system folder picker opens.
    dialog.cancel();
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
    startActivityForResult(intent, 113);
  }

  // Asks for SD card access when a card is present but access is not granted yet.
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void showSdCardPermissionDialog() {
    // Shows only on API levels above LOLLIPOP, when an SD card is present and access is still
    // missing. Any earlier dialog is dismissed first, and with setCancelable(false) only the two
    // buttons close this one.
    if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && StoragePermissionUtils
        .hasSdCard(this)) && !StoragePermissionUtils.hasSdCardPermission(this)) {
      dismissDialog();
      dialog = new AlertDialog.Builder(this)
          .setTitle(R.string.sdcard_permission_dialog_title)
          .setMessage(R.string.sdcard_permission_dialog_message).setNegativeButton(getString(R.string.close),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.cancel();
                }
              }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              openDocumentTree(dialog, which);
            }
          }).setCancelable(false).show();
    }
  }

  public final void onPermissionResult(Boolean isOk) {
    // A grant starts the album load and then the SD card check; a denial shows a toast and closes
    // the screen.
    if (isOk) {
      presenter.processFile(type);
      showSdCardPermissionDialog();
    } else {
      UiUtils.showToast(this, R.string.permission_request_denied);
      finish();
    }
  }
}
