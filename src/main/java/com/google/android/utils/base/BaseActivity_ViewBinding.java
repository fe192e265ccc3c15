/*
 * Fills BaseActivity's three ad containers from the window's decor view and sets them to null on
 * unbind. The lookups are optional, so a layout without adView, nadView or madView leaves that
 * field null instead of failing, and refreshAds and onDestroy check for null.
 */
package com.google.android.utils.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view covers the whole window, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.adView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'adView'", ViewGroup.class);
    target.nadView = Utils.findOptionalViewAsType(source, R.id.nadView, "field 'nadView'", ViewGroup.class);
    target.madView = Utils.findOptionalViewAsType(source, R.id.madView, "field 'madView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.nadView = null;
    target.madView = null;
  }
}
