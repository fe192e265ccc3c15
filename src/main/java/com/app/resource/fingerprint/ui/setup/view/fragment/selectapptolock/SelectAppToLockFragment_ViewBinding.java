/*
 * Connects SelectAppToLockFragment to its layout. The constructor finds the done button, empty
 * view, list and root view by id in the source view, stores them in the fragment's fields, and
 * routes done-button clicks to the fragment's onClick through a debouncing listener. unbind
 * reverses this a single time.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

/**
 * 为 {@link SelectAppToLockFragment} 绑定视图和点击事件
 */
public class SelectAppToLockFragment_ViewBinding implements Unbinder {
  private SelectAppToLockFragment target;

  private View viewBtnDone;

  @UiThread public SelectAppToLockFragment_ViewBinding(final SelectAppToLockFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
    target.btnDone = view;
    // Kept separately so unbind can still remove the listener after the fragment's field is set to
    // null.
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.rvAllApps = Utils.findRequiredViewAsType(source, R.id.rv_all_apps, "field 'rvAllApps'",
      EmptyRecyclerView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override @CallSuper public void unbind() {
    SelectAppToLockFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.emptyView = null;
    target.rvAllApps = null;
    target.viewRoot = null;

    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
