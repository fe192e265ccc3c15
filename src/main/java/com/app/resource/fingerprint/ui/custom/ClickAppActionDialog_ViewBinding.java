/*
 * Connects a ClickAppActionDialog to the views inside a given root view. The constructor finds the
 * lock/unlock button, the app image and the progress bar and stores them in the dialog's fields.
 * It also sends clicks on the lock/unlock button, the touch area and the cancel button to the
 * dialog's single onClick, where the clicked view's id tells them apart. unbind reverses all of
 * this and works only once.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ClickAppActionDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ClickAppActionDialog target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBtnCancel;

  private View viewBtnLockUnlock;

  private View viewTouch;

  @UiThread
  public ClickAppActionDialog_ViewBinding(ClickAppActionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.btn_lock_unlock, "field 'btnLockUnlock' and method 'onClick'");
    target.btnLockUnlock = Utils.castView(view, R.id.btn_lock_unlock, "field 'btnLockUnlock'", TextView.class);
    viewBtnLockUnlock = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvApp = Utils.findRequiredViewAsType(source, R.id.imv_app, "field 'imvApp'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The touch area is bound for clicks only, so the dialog gets no field for it.
    view = Utils.findRequiredView(source, R.id.view_touch, "method 'onClick'");
    viewTouch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickAppActionDialog target = this.target;
    // A second unbind call fails here instead of hitting the listener fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLockUnlock = null;
    target.imvApp = null;
    target.mProgressBar = null;

    // Removing the listeners drops the views' references to the dialog.
    viewBtnLockUnlock.setOnClickListener(null);
    viewBtnLockUnlock = null;
    viewTouch.setOnClickListener(null);
    viewTouch = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
