package com.google.android.utils.base;

import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ViewHolderBase;

/**
 * Holder for a progress row; ProgressItem$ViewHolder_ViewBinding sets its fields.
 */
public class ProgressItem$ViewHolder extends ViewHolderBase {

  public ProgressBar progressBar;
  public TextView progressMessage;

}
