/*
 * Binds MainActivity's views and its ad button click: the constructor looks up each view by id
 * under a root view and writes it into the activity's package-visible fields. unbind() later nulls
 * those fields and detaches the click listener. Binding must happen after the activity's layout is
 * set, because every lookup is required and throws if its id is absent. unbind may run only once
 * per binding.
 */
package com.app.resource.fingerprint.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.navigationdrawer.MyNavigationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept apart from target.btnAd so unbind can still detach the click listener after the
   * activity's fields are cleared.
   */
  private View btnAdView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set,
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.adBottomCotainer = Utils.findRequiredViewAsType(source, R.id.ads_container_bottom_wrapper, "field 'adBottomCotainer'", ViewGroup.class);
    target.adsBottom = Utils.findRequiredViewAsType(source, R.id.ads_bottom, "field 'adsBottom'", FrameLayout.class);
    target.appBarSlidingTab = Utils.findRequiredViewAsType(source, R.id.app_bar_sliding_up, "field 'appBarSlidingTab'", AppBarLayout.class);
    // Looked up as a plain View first because it serves both the field and the click handler; the
    // description names both for the error message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_ad, "field 'btnAd' and method 'addToVault'");
    target.btnAd = Utils.castView(view, R.id.btn_ad, "field 'btnAd'", ImageButton.class);
    btnAdView = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs, so a quick
    // double tap calls addToVault once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToVault();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMyNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mMyNavigationView'", MyNavigationView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_private_vault, "field 'slidingTabs'", TabLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Nulling this.target first makes a second unbind throw instead of touching an activity whose
    // fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adBottomCotainer = null;
    target.adsBottom = null;
    target.appBarSlidingTab = null;
    target.btnAd = null;
    target.mDrawerLayout = null;
    target.mMyNavigationView = null;
    target.mProgressBar = null;
    target.mToolbar = null;
    target.slidingTabs = null;
    target.tvLoading = null;
    target.viewRoot = null;

    // Removing the listener drops the anonymous class's reference to the activity that the button
    // held.
    btnAdView.setOnClickListener(null);
    btnAdView = null;
  }
}
