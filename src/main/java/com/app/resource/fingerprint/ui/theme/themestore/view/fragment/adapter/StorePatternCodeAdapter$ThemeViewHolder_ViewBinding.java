/*
 * Finds the preview and check-mark ImageViews in a pattern-code theme row and assigns them to the
 * holder, then clears both fields on unbind. Both lookups are required, so the constructor throws
 * if the row layout lacks either id.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class StorePatternCodeAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
  public StorePatternCodeAdapter$ThemeViewHolder target;

  public StorePatternCodeAdapter$ThemeViewHolder_ViewBinding(StorePatternCodeAdapter$ThemeViewHolder target,
      View source) {
    this.target = target;

    target.previewImage = Utils.findRequiredViewAsType(source, R.id.img_item_theme_preview, "field 'n'", ImageView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.img_item_them_check, "field 'o'", ImageView.class);
  }

  @Override
  public void unbind() {
    StorePatternCodeAdapter$ThemeViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.checkImage = null;
  }
}
