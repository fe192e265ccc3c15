/*
 * Binds four views of an EmptyView from its source view: the centre ad container and three text
 * views (top, bottom and no-result). Each lookup is required, so a layout without one of these ids
 * fails during construction. unbind reverses this by nulling the same four fields.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.Utils;

public class EmptyView_ViewBinding implements Unbinder {
  public EmptyView target;

  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.centerAdContainer = Utils.findRequiredViewAsType(source, R.id.container_center_ad, "field 'centerAdContainer'", ViewGroup.class);
    target.textTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'textTop'", TextView.class);
    target.textBottom = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'textBottom'", TextView.class);
    target.textNoResult = Utils.findRequiredViewAsType(source, R.id.text_none_result, "field 'textNoResult'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    // The stored target is nulled before the fields are cleared, so the binding can be released
    // only once; a repeated call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerAdContainer = null;
    target.textTop = null;
    target.textBottom = null;
    target.textNoResult = null;
  }
}
