/*
 * Looks up the required ImageView with id imagePreference in the source view and stores it in the
 * target's imageView field. unbind clears that field and drops the stored target, so a second
 * unbind call throws IllegalStateException.
 */
package com.app.resource.fingerprint.themes.custom.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class ScaledImageView_ViewBinding implements Unbinder {
  public ScaledImageView target;

  public ScaledImageView_ViewBinding(ScaledImageView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imagePreference, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScaledImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
