/*
 * Binds the password setup fragment's icon image, next button, label and the view pager that holds
 * the password steps. unbind nulls these four fields and allows only one release.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import butterknife.Unbinder;
import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class SetupPasswordFragment_ViewBinding implements Unbinder {
  public SetupPasswordFragment target;

  public SetupPasswordFragment_ViewBinding(SetupPasswordFragment target, View source) {
    // This binding keeps its own typed reference to the fragment.
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImage'", ImageView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextButton'", LinearLayout.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'labelText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_password, "field 'viewPager'", LockedSwipeViewpager.class);
  }

  @Override
  public void unbind() {
    SetupPasswordFragment target = this.target;
    // A second unbind finds the target already null and throws, rather than clearing fields on a
    // fragment that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.nextButton = null;
    target.labelText = null;
    target.viewPager = null;
  }
}
