/*
 * Connects an InstalledAppsFragment to its inflated layout. It looks up the empty view and the
 * recycler view by id and stores them in the fragment's fields, then clears those fields again on
 * unbind.
 */
package com.app.resource.fingerprint.ui.main.locked.view.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class InstalledAppsFragment_ViewBinding implements Unbinder {
  private InstalledAppsFragment target;

  @UiThread
  public InstalledAppsFragment_ViewBinding(InstalledAppsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rvAllApps = Utils.findRequiredViewAsType(source, R.id.recycle_view_all_apps, "field 'rvAllApps'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalledAppsFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvAllApps = null;
  }
}
