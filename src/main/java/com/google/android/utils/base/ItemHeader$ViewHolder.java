/*
 * Holds a header row's title, icon and expand-state image for a FlexibleAdapter list;
 * ItemHeader$ViewHolder_ViewBinding sets and clears these fields.
 */
package com.google.android.utils.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.ExpandableViewHolder;

public class ItemHeader$ViewHolder extends ExpandableViewHolder {

  public ItemHeader$ViewHolder(View view, FlexibleAdapter adapter) {
    super(view, adapter);
  }

  public TextView mTitle;
  public ImageView icon;
  public ImageView isExpanded;

}
