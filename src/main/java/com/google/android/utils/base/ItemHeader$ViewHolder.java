package com.google.android.utils.base;

import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ExpandableViewHolderBase;

/**
 * Holder for a header row; ItemHeader$ViewHolder_ViewBinding sets its fields.
 */
public class ItemHeader$ViewHolder extends ExpandableViewHolderBase {

  public TextView mTitle;
  public ImageView icon;
  public ImageView isExpanded;

}
