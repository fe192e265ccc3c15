/*
 * Connects the view with id root to DiySetupActivity.viewRoot and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.app.resource.fingerprint.ui.diysetup;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DiySetupActivity_ViewBinding implements Unbinder {
  private DiySetupActivity target;

  @UiThread
  public DiySetupActivity_ViewBinding(DiySetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiySetupActivity_ViewBinding(DiySetupActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with id root; the message names the field.
    target.viewRoot = Utils.findRequiredView(source, R.id.root, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiySetupActivity target = this.target;
    // Unbind works only once. The target is nulled before the field is cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
  }
}
