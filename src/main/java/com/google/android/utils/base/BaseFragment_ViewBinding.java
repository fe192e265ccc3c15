package com.google.android.utils.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import unnamed.ResIds;
import unnamed.ViewFinder;

/**
 * Fills the three ad containers of a BaseFragment from source; any of them may be left null.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target,
                                  View source) {
    this.target = target;

    target.adView = ViewFinder.findOptionalViewAsType(source, ResIds.adView, "field 'adView'",
        ViewGroup.class);
    target.nadView = ViewFinder.findOptionalViewAsType(source, ResIds.nadView, "field 'nadView'",
        ViewGroup.class);
    target.madView = ViewFinder.findOptionalViewAsType(source, ResIds.madView, "field 'madView'",
        ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // target is cleared on the first unbind, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.nadView = null;
    target.madView = null;
  }
}
