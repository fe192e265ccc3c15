/*
 * Holds a progress row's bar and message text for a FlexibleAdapter list;
 * ProgressItem$ViewHolder_ViewBinding sets and clears both fields.
 */
package com.google.android.utils.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public class ProgressItem$ViewHolder extends FlexibleViewHolder {

  public ProgressItem$ViewHolder(View view, FlexibleAdapter adapter) {
    super(view, adapter);
  }

  public ProgressBar progressBar;
  public TextView progressMessage;

}
