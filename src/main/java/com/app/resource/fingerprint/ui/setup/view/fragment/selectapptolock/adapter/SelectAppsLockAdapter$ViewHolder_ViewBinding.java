/*
 * Attaches one list row's views to SelectAppsLockAdapter.ViewHolder. The card container,
 * thumbnail, lock checkbox, name and note are found by id and stored in the holder, and the card
 * and checkbox are cast to CardView and AppCompatCheckBox. The card and the checkbox each get a
 * debouncing click listener that forwards to the holder's onClick, which tells the two apart by
 * view id. unbind clears the holder's fields and both listeners, and may run only once.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

/**
 * 为 {@link SelectAppsLockAdapter.ViewHolder} 绑定视图和点击事件
 */
public class SelectAppsLockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAppsLockAdapter.ViewHolder target;

  private View viewCvContainer;
  private View viewSwitchLock;

  @UiThread public SelectAppsLockAdapter$ViewHolder_ViewBinding(final SelectAppsLockAdapter.ViewHolder target,
    View source) {
    this.target = target;

    View view;
    // The raw view is looked up first and cast separately, because the same view also needs the
    // click listener and must be kept for unbind.
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cvContainer' and method 'onClick'");
    target.cvContainer = Utils.castView(view, R.id.cv_container, "field 'cvContainer'", CardView.class);
    viewCvContainer = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them, so a quick double
    // tap on the card does not flip the checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_lock, "field 'switchLock' and method 'onClick'");
    target.switchLock = Utils.castView(view, R.id.switch_lock, "field 'switchLock'", AppCompatCheckBox.class);
    // Kept so unbind can remove this listener after the holder's switchLock field has been
    // cleared.
    viewSwitchLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    SelectAppsLockAdapter.ViewHolder target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.imvThumbnail = null;
    target.switchLock = null;
    target.tvName = null;
    target.tvNote = null;

    viewCvContainer.setOnClickListener(null);
    viewCvContainer = null;
    viewSwitchLock.setOnClickListener(null);
    viewSwitchLock = null;
  }
}
