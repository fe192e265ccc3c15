/*
 * Wires a DetailMediaInVaultAdapter.ViewHolder to its row layout. The constructor looks up each
 * required view under source and stores it in the holder's fields. It also attaches debounced
 * click listeners: the open-more button calls openMore() and the root item layout calls
 * onClick(View). The two clicked views are kept so that unbind() can remove their listeners.
 * unbind() nulls the holder's fields and can run only once, because a second call finds target
 * null and throws.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.view.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DetailMediaInVaultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailMediaInVaultAdapter.ViewHolder target;
  private View openMoreView;
  private View rootItemView;

  @UiThread
  public DetailMediaInVaultAdapter$ViewHolder_ViewBinding(final DetailMediaInVaultAdapter.ViewHolder target, View source) {
    this.target = target;
    // findRequiredView fails with the quoted description if the id is absent, so the row layout
    // must contain btn_open_more.
    View view = Utils.findRequiredView(source, R.id.btn_open_more, "field 'btnOpenMore' and method 'openMore'");
    target.btnOpenMore = Utils.castView(view, R.id.btn_open_more, "field 'btnOpenMore'", ImageButton.class);
    this.openMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMore();
      }
    });
    target.ckbSelect = Utils.findRequiredViewAsType(source, R.id.ckb_select, "field 'ckbSelect'", AppCompatCheckBox.class);
    target.imvPhoto = Utils.findRequiredViewAsType(source, R.id.imv_photo, "field 'imvPhoto'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The root item is looked up only to attach its click listener, so no holder field receives
    // it.
    View view2 = Utils.findRequiredView(source, R.id.layout_root_item, "method 'onClick'");
    this.rootItemView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMediaInVaultAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.btnOpenMore = null;
    target.ckbSelect = null;
    target.imvPhoto = null;
    target.ivVideo = null;
    target.tvName = null;
    // The listeners hold the holder as target, so they are detached before the view references are
    // dropped.
    this.openMoreView.setOnClickListener(null);
    this.openMoreView = null;
    this.rootItemView.setOnClickListener(null);
    this.rootItemView = null;
  }
}
