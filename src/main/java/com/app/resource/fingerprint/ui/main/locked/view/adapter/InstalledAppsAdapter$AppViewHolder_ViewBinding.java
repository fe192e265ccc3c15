/*
 * Binds an app row's views into InstalledAppsAdapter.AppViewHolder and sends clicks on three of
 * them, the card, the lock icon and the ads container, to the holder's single onClick(View), which
 * tells them apart by view id. The three clickable views are also kept in this binding's own
 * fields so unbind can remove their listeners after the holder's fields are nulled. Every lookup
 * is required, so the row layout must contain all seven ids.
 */
package com.app.resource.fingerprint.ui.main.locked.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class InstalledAppsAdapter$AppViewHolder_ViewBinding implements Unbinder {
  private InstalledAppsAdapter.AppViewHolder target;

  private View cvContainerView;

  private View imvLockView;

  private View viewContainerAdsView;

  @UiThread
  public InstalledAppsAdapter$AppViewHolder_ViewBinding(final InstalledAppsAdapter.AppViewHolder target,
                                                        View source) {
    this.target = target;

    View view;
    // The same view reference serves as the field and the click target; castView checks that it is
    // a CardView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cvContainer' and method 'onClick'");
    target.cvContainer = Utils.castView(view, R.id.cv_container, "field 'cvContainer'", CardView.class);
    cvContainerView = view;
    // Passing v lets onClick branch on v.getId(); the debouncing listener ignores repeat clicks
    // until a posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_lock, "field 'imvLock' and method 'onClick'");
    target.imvLock = Utils.castView(view, R.id.imv_lock, "field 'imvLock'", ImageView.class);
    imvLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.viewBannerAds = Utils.findRequiredViewAsType(source, R.id.view_banner_ads, "field 'viewBannerAds'", FrameLayout.class);
    // Kept as a plain View, so no cast is done for this field.
    view = Utils.findRequiredView(source, R.id.view_container_ads, "field 'viewContainerAds' and method 'onClick'");
    target.viewContainerAds = view;
    viewContainerAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalledAppsAdapter.AppViewHolder target = this.target;
    // Nulling this.target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.imvLock = null;
    target.imvThumbnail = null;
    target.tvName = null;
    target.tvNote = null;
    target.viewBannerAds = null;
    target.viewContainerAds = null;

    // Detaching each listener drops the anonymous classes' references to the holder.
    cvContainerView.setOnClickListener(null);
    cvContainerView = null;
    imvLockView.setOnClickListener(null);
    imvLockView = null;
    viewContainerAdsView.setOnClickListener(null);
    viewContainerAdsView = null;
  }
}
