package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import unnamed.ViewFinder;

/**
 * Binds four views, including the ad container, into EmptyView and clears them again on unbind.
 */
public class EmptyView_ViewBinding implements Unbinder {
  public EmptyView target;

  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.viewCenterAd = ViewFinder.findRequiredViewAsType(source, R.id.madView, "field 'viewCenterAd'", ViewGroup.class);
    target.tvTop = ViewFinder.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = ViewFinder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvNoResult = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_result_search, "field 'tvNoResult'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.viewCenterAd = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.tvNoResult = null;
  }
}
