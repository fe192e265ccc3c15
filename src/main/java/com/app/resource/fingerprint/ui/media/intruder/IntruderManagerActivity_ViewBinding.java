package com.app.resource.fingerprint.ui.media.intruder;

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

/**
 * Binds the activity's view fields and routes the delete, restore and clear buttons to
 * onViewClicked.
 */
public class IntruderManagerActivity_ViewBinding implements Unbinder {
  private IntruderManagerActivity target;

  private View deleteButton;

  private View restoreButton;

  private View clearButton;

  @UiThread
  public IntruderManagerActivity_ViewBinding(IntruderManagerActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntruderManagerActivity_ViewBinding(final IntruderManagerActivity target, View source) {
    this.target = target;

    target.llBottomNavContainer = Utils.findRequiredViewAsType(source, 2131296669, "field 'llBottomNavContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296766, "field 'recyclerView'", RecyclerView.class);
    target.rlViewRoot = Utils.findRequiredViewAsType(source, 2131296772, "field 'rlViewRoot'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, 2131296874, "field 'toolBar'", Toolbar.class);
    target.viewAd = Utils.findRequiredViewAsType(source, 2131296939, "field 'viewAd'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, 2131296918, "method 'onViewClicked'");
    // Each button is kept so unbind can detach its listener.
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296899, "method 'onViewClicked'");
    restoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296893, "method 'onViewClicked'");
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
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomNavContainer = null;
    target.recyclerView = null;
    target.rlViewRoot = null;
    target.toolBar = null;
    target.viewAd = null;

    // Removing the listeners stops the buttons from holding the activity through target.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    restoreButton.setOnClickListener(null);
    restoreButton = null;
    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}
