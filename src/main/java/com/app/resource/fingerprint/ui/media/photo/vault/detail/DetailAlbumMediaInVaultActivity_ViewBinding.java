/*
 * Connects DetailAlbumMediaInVaultActivity to its layout. The constructor looks up five views by
 * ID and stores them in the activity's fields. It also wires three buttons so their clicks reach
 * activity.onClick. unbind undoes both steps once; a second call throws.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class DetailAlbumMediaInVaultActivity_ViewBinding implements Unbinder {
  private DetailAlbumMediaInVaultActivity activity;

  private View clickTarget1;

  private View clickTarget2;

  private View clickTarget3;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public DetailAlbumMediaInVaultActivity_ViewBinding(DetailAlbumMediaInVaultActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DetailAlbumMediaInVaultActivity_ViewBinding(final DetailAlbumMediaInVaultActivity activity, View source) {
    this.activity = activity;

    // findRequiredView throws if an ID is absent from the layout, so a missing view fails here
    // rather than later as a null field.
    activity.bottomTabs = Utils.findRequiredView(source, R.id.bottom_tabs, "field 'bottomTabs'");
    activity.contanerBannerAds = Utils.findRequiredView(source, R.id.contaner_banner_ads, "field 'contanerBannerAds'");
    activity.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    activity.viewBannerAds = Utils.findRequiredViewAsType(source, R.id.view_banner_ads, "field 'viewBannerAds'", FrameLayout.class);
    activity.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    clickTarget1 = Utils.findRequiredView(source, R.id.bt_select_all, "method 'onClick'");
    // A debouncing listener drops a click that arrives while another is still pending, so one tap
    // does not run onClick twice.
    clickTarget1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget2 = Utils.findRequiredView(source, R.id.bt_select, "method 'onClick'");
    clickTarget2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget3 = Utils.findRequiredView(source, R.id.bt_delete, "method 'onClick'");
    clickTarget3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity reference doubles as the bound flag: null means unbind already ran.
    DetailAlbumMediaInVaultActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.bottomTabs = null;
    activity.contanerBannerAds = null;
    activity.rvPhotos = null;
    activity.viewBannerAds = null;
    activity.viewRoot = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity.
    clickTarget1.setOnClickListener(null);
    clickTarget1 = null;
    clickTarget2.setOnClickListener(null);
    clickTarget2 = null;
    clickTarget3.setOnClickListener(null);
    clickTarget3 = null;
  }
}
