/*
 * Connects the view with id root to DiySetupConfirmPassActivity.viewRoot and clears it again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root.
 */
package com.app.resource.fingerprint.ui.diysetup.confirmpass;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DiySetupConfirmPassActivity_ViewBinding implements Unbinder {
  private DiySetupConfirmPassActivity target;

  @UiThread
  public DiySetupConfirmPassActivity_ViewBinding(DiySetupConfirmPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiySetupConfirmPassActivity_ViewBinding(DiySetupConfirmPassActivity target, View source) {
    this.target = target;

    // Fails at bind time, naming viewRoot in the message, when the inflated layout lacks
    // R.id.root.
    target.viewRoot = Utils.findRequiredView(source, R.id.root, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiySetupConfirmPassActivity target = this.target;
    // A second unbind throws, because the first one nulls the stored target before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
  }
}
