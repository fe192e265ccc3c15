/*
 * Looks up the row's checkbox and image view by resource ID inside the row view and stores them in
 * the holder's fields. unbind clears those fields again.
 */
package com.app.resource.fingerprint.ui.media.intruder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class IntruderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntruderAdapter.ViewHolder target;

  @UiThread
  public IntruderAdapter$ViewHolder_ViewBinding(IntruderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntruderAdapter.ViewHolder target = this.target;
    // A second unbind fails fast here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.imageView = null;
  }
}
