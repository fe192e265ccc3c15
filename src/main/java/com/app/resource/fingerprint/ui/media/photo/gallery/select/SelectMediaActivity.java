/*
 * The activity relies on a PhotoPickPresenter together with a SelectPhotosHelper. onCreate builds
 * the views and then gives the intent to the presenter, which answers through showPhotos,
 * setTitle, showNothingSelected, the two confirm dialogs and onPhotosMoved. Item taps, the delete
 * button and the back key are all forwarded to the presenter, which decides the next step. Only
 * one confirmation dialog is kept in confirmDialog at a time. On success the screen returns
 * RESULT_OK, which makes GalleryMediaActivity finish as well.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.media.photo.gallery.select.view.adapter.SelectMediaAdapter;

import java.util.ArrayList;
import java.util.Vector;

import androidx.appcompat.app.AlertDialog;
import unnamed.UiUtils;
import unnamed.AppLockHelper;
import unnamed.Photo;
import unnamed.PhotoPickPresenter;
import unnamed.PhotoPickView;
import unnamed.SelectPhotosHelper;

/**
 * Shows the photos of the album from the intent and moves the selected ones into the vault after
 * confirmation.
 */
public class SelectMediaActivity extends BaseMediaActivity
    implements PhotoPickView, ViewToolBar.ToolBarClickListener, SelectMediaAdapter.OnMediaSelectListener {

  @BindView(R.id.rvPhotos)
  RecyclerView rvPhotos;
  @BindView(R.id.viewRoot)
  public View viewRoot;

  private ArrayList<Photo> adapterPhotos;
  private SelectPhotosHelper presenterCallback;
  protected SelectMediaAdapter adapter;
  protected PhotoPickPresenter presenter;
  private ViewToolBar toolBar;
  /**
   * Holds the confirmation dialog now showing, so a new one can replace it and onDestroy can
   * dismiss it.
   */
  private AlertDialog confirmDialog;

  @Override
  public void onPhotosMoved() {
    // RESULT_OK tells GalleryMediaActivity, which started this screen for result, to close as
    // well.
    showToastResource(R.string.delete_success);
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void confirmMoveToVault() {
    // Dismisses any earlier dialog so only one confirmation is on screen.
    if (confirmDialog != null && confirmDialog.isShowing()) {
      confirmDialog.dismiss();
      confirmDialog = null;
    }
    confirmDialog = new AlertDialog.Builder(this)
        .setTitle(getString(R.string.deleting_safe_vault_files))
        .setMessage(getString(R.string.delete_photo_title))
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // The dialog is cancelled before the move starts.
            presenter.pickPhotos();
          }
        })
        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        })
        .setIcon(R.drawable.ic_delete).setCancelable(false).show();
  }

  @Override
  public void confirmExitWithoutSaving() {
    if (confirmDialog != null && confirmDialog.isShowing()) {
      confirmDialog.dismiss();
      confirmDialog = null;
    }
    confirmDialog = new AlertDialog.Builder(this)
        .setMessage(getString(R.string.dialog_message_select_all))
        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // Confirming leaves the screen without moving anything.
            closeScreen();
          }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        }).setCancelable(false).show();
  }

  @Override
  public void closeScreen() {
    finish();
  }

  @Override
  public void showPhotos(Vector<Photo> photos) {
    // Cleared and refilled in place, because the adapter holds this same list from initViews.
    adapterPhotos.clear();
    adapterPhotos.addAll(photos);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onRightClick() {
  }

  @Override
  public void setTitle(String title) {
    toolBar.setTitle(title);
  }

  @Override
  public void onItemSelected(Photo photo) {
    // Each tap is passed to the presenter, which toggles that photo's selection.
    presenter.togglePhoto(photo);
  }

  @Override
  public void showNothingSelected() {
    AppLockHelper.showCenteredToast(getApplicationContext(),
        getString(R.string.select_at_least_a_file));
  }

  @Override
  public void onBackPressed() {
    // The back key does not finish the screen directly; the presenter decides what happens.
    presenter.onBackRequested();
  }

  @OnClick({R.id.btDelete})
  public void onClick(View v) {
    // The fade animation plays on the tapped button before the action is passed on.
    v.startAnimation(UiUtils.FADE_ANIMATION);
    switch (v.getId()) {
      case R.id.btDelete:
        presenter.onMoveToVaultClicked();
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_media);
    presenter = new PhotoPickPresenter();
    presenter.attachView(this);
    presenterCallback = new SelectPhotosHelper(this);
    presenter.setHelper(presenterCallback);
    // initViews must run before handleIntent, because showPhotos and setTitle use the list,
    // adapter and toolbar it creates.
    initViews();
    presenter.handleIntent(getIntent());
  }

  @Override
  public void onDestroy() {
    // A dialog still showing when the activity is destroyed would leak its window, so it is
    // dismissed before super.onDestroy.
    if (confirmDialog != null && confirmDialog.isShowing()) {
      confirmDialog.dismiss();
    }
    confirmDialog = null;
    super.onDestroy();
    // Listeners are cleared and the presenter detached, so no callback reaches the destroyed
    // activity.
    toolBar.setClickListener(null);
    adapter.setListener(null);
    presenter.detachView();
  }

  @Override
  public void onLeftClick() {
    onBackPressed();
  }

  public void initViews() {
    // Binding comes first, because viewRoot and rvPhotos are used right after it.
    ButterKnife.bind(this);
    toolBar = new ViewToolBar(this, viewRoot);
    toolBar.setClickListener(this);
    adapterPhotos = new ArrayList<>();
    adapter = new SelectMediaAdapter(this, adapterPhotos);
    adapter.setListener(this);
    rvPhotos.setAdapter(adapter);
  }
}
