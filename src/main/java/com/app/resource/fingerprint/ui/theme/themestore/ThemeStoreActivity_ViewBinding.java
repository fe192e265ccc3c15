/*
 * Butter Knife binding for ThemeStoreActivity: ButterKnife.bind(this) in initViews builds it and
 * fills the tab layout, pager, ad container and root view fields, each of which must exist in the
 * layout. unbind nulls those fields and throws IllegalStateException if called a second time.
 */
package com.app.resource.fingerprint.ui.theme.themestore;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ThemeStoreActivity_ViewBinding implements Unbinder {
  private ThemeStoreActivity target;

  @UiThread
  public ThemeStoreActivity_ViewBinding(ThemeStoreActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first, as
    // onCreate does before initViews.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeStoreActivity_ViewBinding(ThemeStoreActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.viewBannerAdsBottom = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'viewBannerAdsBottom'", FrameLayout.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.root_view, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeStoreActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.viewBannerAdsBottom = null;
    target.viewRoot = null;
  }
}
