/*
 * Extends the base activity binding with the splash screen's required status text view.
 */
package com.google.android.utils.base;

import android.view.View;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SplashActivity splashTarget;

  public SplashActivity_ViewBinding(SplashActivity splashTarget, View source) {
    // The base bindings are made first; unbind reverses this order, clearing tvSplashInit before
    // calling super.unbind.
    super(splashTarget, source);
    this.splashTarget = splashTarget;

    splashTarget.tvSplashInit = Utils.findRequiredViewAsType(source, R.id.tv_splash_init, "field 'tvSplashInit'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity splashTarget = this.splashTarget;
    // A second unbind throws here, before reaching the base class.
    if (splashTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.splashTarget = null;

    splashTarget.tvSplashInit = null;

    super.unbind();
  }
}
