/*
 * Wires the activity's views and buttons from a root view. Five required views are looked up by ID
 * and assigned to the activity's fields, and three buttons get debounced click listeners that all
 * call onViewClicked. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the fields and detaches the listeners, and a second call throws.
 */
package com.app.resource.fingerprint.ui.media.intruder;

import com.app.resource.fingerprint.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class IntruderManagerActivity_ViewBinding implements Unbinder {
  private IntruderManagerActivity target;

  /**
   * Kept so unbind can remove its listener; it holds the tv_save_to_gallery view.
   */
  private View deleteButton;

  private View restoreButton;

  private View clearButton;

  @UiThread
  public IntruderManagerActivity_ViewBinding(IntruderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntruderManagerActivity_ViewBinding(final IntruderManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, naming the quoted field in the message.
    target.llBottomNavContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav_container, "field 'llBottomNavContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlViewRoot = Utils.findRequiredViewAsType(source, R.id.rl_view_root, "field 'rlViewRoot'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.viewAd = Utils.findRequiredViewAsType(source, R.id.view_banner_ads, "field 'viewAd'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save_to_gallery, "method 'onViewClicked'");
    deleteButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpager, "method 'onViewClicked'");
    restoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntruderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomNavContainer = null;
    target.recyclerView = null;
    target.rlViewRoot = null;
    target.toolBar = null;
    target.viewAd = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the activity after unbind.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    restoreButton.setOnClickListener(null);
    restoreButton = null;
    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}
