/*
 * Assigns rvPhotos and viewRoot of SelectMediaActivity and connects the delete button to its
 * onClick. The button reference is kept so unbind can remove that listener later. unbind nulls the
 * fields and throws if it is called a second time.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class SelectMediaActivity_ViewBinding implements Unbinder {
  private SelectMediaActivity target;

  /**
   * Kept so unbind can detach the click listener from the delete button.
   */
  private View viewBtDelete;

  @UiThread
  public SelectMediaActivity_ViewBinding(SelectMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMediaActivity_ViewBinding(final SelectMediaActivity target, View source) {
    this.target = target;

    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
    // The description names the method, so a missing delete button fails with a message about
    // onClick.
    viewBtDelete = Utils.findRequiredView(source, R.id.btDelete, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread has run its reset, so a
    // quick double tap reaches onClick once.
    viewBtDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMediaActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotos = null;
    target.viewRoot = null;

    // Removing the listener stops the button from holding the activity after unbind.
    viewBtDelete.setOnClickListener(null);
    viewBtDelete = null;
  }
}
