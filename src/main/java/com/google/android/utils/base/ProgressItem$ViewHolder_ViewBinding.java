/*
 * Binds the progress row's bar and message text from the given view onto the holder, and clears
 * them again on unbind.
 */
package com.google.android.utils.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import butterknife.internal.Utils;

public class ProgressItem$ViewHolder_ViewBinding implements Unbinder {
  public ProgressItem$ViewHolder target;

  public ProgressItem$ViewHolder_ViewBinding(ProgressItem$ViewHolder target,
                                             View source) {
    this.target = target;

    // Both views are required, so a missing id or a view of another type throws instead of leaving
    // the field null.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
        ProgressBar.class);
    target.progressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'progressMessage'",
        TextView.class);
  }

  @Override
  public void unbind() {
    ProgressItem$ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressMessage = null;
  }
}
