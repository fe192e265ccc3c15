/*
 * Connects DetailPhotoActivity to its layout. The constructor stores four views in the activity's
 * fields and gives seven buttons debouncing listeners. Each listener calls the same
 * activity.onClick, which tells the buttons apart by ID. unbind reverses both steps once; a second
 * call throws. The toolbar and the pager adapter are not touched here.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.photo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class DetailPhotoActivity_ViewBinding implements Unbinder {
  private DetailPhotoActivity activity;

  private View clickTarget1;

  private View clickTarget2;

  private View clickTarget3;

  private View clickTarget4;

  private View clickTarget5;

  private View clickTarget6;

  private View clickTarget7;

  /**
   * Lookups search the whole window from its decor view, so setContentView must come first.
   */
  @UiThread
  public DetailPhotoActivity_ViewBinding(DetailPhotoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DetailPhotoActivity_ViewBinding(final DetailPhotoActivity activity, View source) {
    this.activity = activity;

    activity.bottomTabs = Utils.findRequiredView(source, R.id.bottom_tabs, "field 'bottomTabs'");
    // findRequiredViewAsType also checks that pager_photos is a ViewPager and throws if it is not;
    // a missing ID throws as well.
    activity.pagerPhotos = Utils.findRequiredViewAsType(source, R.id.pager_photos, "field 'pagerPhotos'", ViewPager.class);
    activity.viewMoreActions = Utils.findRequiredView(source, R.id.view_more_actions, "field 'viewMoreActions'");
    activity.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    clickTarget1 = Utils.findRequiredView(source, R.id.bt_select_all, "method 'onClick'");
    // A debouncing listener ignores a click that arrives while another is still pending, so one
    // tap does not run onClick twice.
    clickTarget1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget2 = Utils.findRequiredView(source, R.id.bt_delete, "method 'onClick'");
    clickTarget2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget3 = Utils.findRequiredView(source, R.id.bt_detail, "method 'onClick'");
    clickTarget3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget4 = Utils.findRequiredView(source, R.id.bt_more, "method 'onClick'");
    clickTarget4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget5 = Utils.findRequiredView(source, R.id.bt_details, "method 'onClick'");
    clickTarget5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget6 = Utils.findRequiredView(source, R.id.bt_left, "method 'onClick'");
    clickTarget6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    clickTarget7 = Utils.findRequiredView(source, R.id.bt_right, "method 'onClick'");
    clickTarget7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null activity marks a binding that is already cleared.
    DetailPhotoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Bound fields are set to null, so activity code that reads them after unbind gets null.
    activity.bottomTabs = null;
    activity.pagerPhotos = null;
    activity.viewMoreActions = null;
    activity.viewRoot = null;

    // Each button drops its listener, which held the activity, before its reference is cleared.
    clickTarget1.setOnClickListener(null);
    clickTarget1 = null;
    clickTarget2.setOnClickListener(null);
    clickTarget2 = null;
    clickTarget3.setOnClickListener(null);
    clickTarget3 = null;
    clickTarget4.setOnClickListener(null);
    clickTarget4 = null;
    clickTarget5.setOnClickListener(null);
    clickTarget5 = null;
    clickTarget6.setOnClickListener(null);
    clickTarget6 = null;
    clickTarget7.setOnClickListener(null);
    clickTarget7 = null;
  }
}
