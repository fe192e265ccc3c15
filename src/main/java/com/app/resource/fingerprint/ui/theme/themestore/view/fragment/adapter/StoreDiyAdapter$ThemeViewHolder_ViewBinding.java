/*
 * Finds the preview and check-mark ImageViews inside a theme store row and stores them on a
 * StoreDiyAdapter.ThemeViewHolder, then clears them again on unbind. Both lookups are required, so
 * binding throws if the row layout lacks either id.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class StoreDiyAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
  public StoreDiyAdapter.ThemeViewHolder target;

  public StoreDiyAdapter$ThemeViewHolder_ViewBinding(StoreDiyAdapter.ThemeViewHolder target, View source) {
    this.target = target;

    target.previewImage = Utils.findRequiredViewAsType(source, R.id.img_item_theme_preview, "field 'n'", ImageView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.img_item_them_check, "field 'o'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreDiyAdapter.ThemeViewHolder target = this.target;
    // A second unbind call throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.checkImage = null;
  }
}
