package com.app.resource.fingerprint.ui.diysetup.confirmpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.diy.DiyViewWithIndicator;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;

import java.util.ArrayList;

import unnamed.PasswordSetupPresenter;
import unnamed.PasswordSetupView;
import unnamed.DownloadProgressListener;
import unnamed.Photo;
import unnamed.ToastUtils;

public class DiySetupConfirmPassActivity extends BaseActivity implements PasswordSetupView, ViewToolBar.ToolBarClickListener {


  public DiyViewWithIndicator diyIndicatorView;

  @BindView(R.id.root)
  public View viewRoot;

  public PasswordSetupPresenter presenter;

  private ArrayList<Photo> selectedPhotos;
  private ViewToolBar toolBar;
  private CustomButton confirmButton;

  /**
   * Collects the paths of the selected photos.
   */
  private ArrayList<String> getSelectedPhotoPaths() {
    ArrayList<String> photos = new ArrayList<>();
    // The paths keep the order of the selected photos. selectedPhotos must already be set, so call
    // this only after it is read from the intent.
    for (Photo photo : selectedPhotos) {
      photos.add(photo.getPath());
    }
    return photos;
  }

  /**
   * Reads the selected photos from the intent and shows them in the indicator view.
   */
  private void readSelectedPhotos() {
    // The launching intent must carry EXTRA_SELECTED_PHOTOS. Without extras or without that list,
    // this method or getSelectedPhotoPaths throws.
    selectedPhotos = (ArrayList<Photo>) getIntent().getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
    diyIndicatorView.setPhotoPaths(getSelectedPhotoPaths());
  }

  /**
   * Sets up the password, toolbar and confirm button listeners.
   */
  private void setupListeners() {
    diyIndicatorView.setOnPasswordListener(new DownloadProgressListener() {
      @Override
      public void onProgress(int totalBytes) {

      }

      // The entered password arrives through onFailure and goes to the presenter, which answers
      // through the view callbacks below.
      @Override
      public void onFailure(String password) {
        presenter.onPasswordEntered(password);
      }

      @Override
      public void onComplete() {
        diyIndicatorView.setText("");
      }
    });

    toolBar.setClickListener(this);
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        savePasswordAndFinish();
      }
    });
  }

  /**
   * Sets up the indicator view, the confirm button and the toolbar.
   */
  private void initViews() {
    diyIndicatorView = findViewById(R.id.mDiysetupindicator);
    diyIndicatorView.refreshTheme();
    diyIndicatorView.setBackgroundCurrTheme();

    confirmButton = findViewById(R.id.btn);
    confirmButton.setText(getResources().getString(R.string.lbl_text_confirm_upper));
    // The confirm button starts disabled. In this class, only onPasswordConfirmed enables it.
    confirmButton.setEnabled(false);

    toolBar = new ViewToolBar(this, viewRoot);
    toolBar.setTitle(getResources().getString(R.string.app_loc_diy_title));
  }

  @Override
  public void onRightClick() {

  }

  @Override
  public void onLeftClick() {
    onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_diysetup_confirmpass);
    ButterKnife.bind(this);
    presenter = new PasswordSetupPresenter();
    presenter.attachView(this);
    presenter.setIntent(getIntent());
    // Order matters. Views and the toolbar must exist before the photos are shown and the
    // listeners are attached. The presenter must exist before any password callback can reach it.
    initViews();
    readSelectedPhotos();
    setupListeners();
  }

  @Override
  public void onPasswordConfirmed(String message) {
    ToastUtils.showToast(R.string.pattern_not_matching);
    confirmButton.setEnabled(true);
  }

  @Override
  public void showMismatch() {
    // Clears the current selection so the user can re-enter the pattern under the mismatch
    // message.
    diyIndicatorView.resetSelection();
    diyIndicatorView.setText(getResources().getString(R.string.diy_setup_confirmpass_notmatch_lbl));
  }

  @Override
  public void showConfirmStep() {
    diyIndicatorView.resetSelection();
    diyIndicatorView.setText(getResources().getString(R.string.diy_setup_confirmpass_lbl));

  }

  @Override
  public void showEnterStep() {

  }

  public void savePasswordAndFinish() {
    // The password type is the DIY style of the chosen layout (2); INDEX_THEME is only the layout's
    // place in the store, already saved as the selected layout.
    presenter.savePasscode(selectedPhotos, getLockManager().getSelectedLayout(this).getStyleId());
    // The broadcast carries the finish key that DiySetupActivity checks before it finishes with
    // RESULT_OK.
    Intent intent = new Intent("INTENT_FILTER_FINISH_ACTIVITY");
    intent.putExtra("EXTRA_KEY_FINISH_ACTIVITY",
            "EXTRA_KEY_FINISH_ACTIVITY");
    sendBroadcast(intent);
    finish();
  }

}
