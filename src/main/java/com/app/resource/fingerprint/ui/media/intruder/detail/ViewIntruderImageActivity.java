/*
 * Shows one intruder photo on the inherited photo-detail screen, with a pink toolbar, a save
 * button and a list banner ad. The parent builds the screen from the layout named by
 * getLayoutResId and calls back into initViews. Tapping the save text opens a confirmation dialog.
 * Confirming hands the inherited currentPhoto to PhotoTasks.copyToIntruderAsync, and its consumer
 * shows a success toast.
 */
package com.app.resource.fingerprint.ui.media.intruder.detail;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;

import java.util.Collections;
import java.util.Vector;

import io.reactivex.functions.Consumer;

import unnamed.AdHelper;
import unnamed.DialogHelper;
import unnamed.PhotoTasks;
import unnamed.ToastUtils;

public class ViewIntruderImageActivity extends DetailPhotoActivity {

  @BindView(R.id.tvSaveToGallery)
  TextView tvSaveToGallery;
  @BindView(R.id.viewAd)
  FrameLayout viewAd;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_view_image_intruder;
  }

  // Asks for confirmation before handing the current photo to PhotoTasks.
  public void confirmSaveToGallery() {
    DialogHelper.showMessageDialog(this, R.string.confirm_add_to_vault,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Wraps the single current photo in a fresh one-element Vector, because the copy task
            // takes a collection.
            PhotoTasks.copyToIntruderAsync(new Vector<>(Collections.singletonList(currentPhoto)),
                new Consumer<Boolean>() {
                  @Override
                  public void accept(Boolean object) {
                    ToastUtils.showToast(R.string.confirm_add_to_vault_success);
                  }
                });
          }
        });
  }

  @Override
  public void initViews() {
    // Extends the parent's view setup rather than replacing it, so the toolbar background and
    // click listener are added on top of it.
    super.initViews();
    toolBar.setToolbarBackground(R.drawable.bg_top_pink);
    tvSaveToGallery.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmSaveToGallery();
      }
    });
    postListBanner();
  }

  public void postListBanner() {
    // The Handler is tied to the current thread's looper, so the banner is requested only after
    // initViews and the rest of the current call have returned.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        AdHelper.showListBanner(viewAd);
      }
    });
  }
}
