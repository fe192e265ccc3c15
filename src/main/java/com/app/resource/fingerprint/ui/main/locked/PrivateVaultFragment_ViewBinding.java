/*
 * Binds PrivateVaultFragment's progress bar, empty view and vault list from its inflated layout,
 * and unbind() nulls them again. Each lookup is required, so a layout missing one of the three ids
 * throws during binding, and calling unbind twice throws IllegalStateException.
 */
package com.app.resource.fingerprint.ui.main.locked;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PrivateVaultFragment_ViewBinding implements Unbinder {
  private PrivateVaultFragment target;

  /**
   * source is the fragment's inflated root, passed when the fragment binds in onCreateView.
   */
  @UiThread
  public PrivateVaultFragment_ViewBinding(PrivateVaultFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.rvVault = Utils.findRequiredViewAsType(source, R.id.rv_vault, "field 'rvVault'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateVaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.mProgressBar = null;
    target.rvVault = null;
  }
}
