/*
 * Finds the header row's title text and two images in the given view and stores them on the
 * holder. Unbind sets them back to null and works only once per instance.
 */
package com.google.android.utils.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import butterknife.internal.Utils;

public class ItemHeader$ViewHolder_ViewBinding implements Unbinder {
  public ItemHeader$ViewHolder target;

  public ItemHeader$ViewHolder_ViewBinding(ItemHeader$ViewHolder target,
                                           View source) {
    this.target = target;

    // Unlike the ad containers, these lookups are required, so a view missing any of the three ids
    // makes ButterKnife throw.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'",
        TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.isExpanded = Utils.findRequiredViewAsType(source, R.id.isExpanded, "field 'isExpanded'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    ItemHeader$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.icon = null;
    target.isExpanded = null;
  }
}
