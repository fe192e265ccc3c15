package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import com.google.android.utils.base.BaseFragment_ViewBinding;
import com.obama.applock.fingerprint.pro.R;

import unnamed.ViewFinder;

/**
 * Binds the pass-type switcher and the setup view pager into SetupPasswordFragment.
 */
public class SetupPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SetupPasswordFragment target;

  public SetupPasswordFragment_ViewBinding(SetupPasswordFragment target, View source) {
    super(target, source);

    // Set after super so that this binding keeps its own typed reference to the fragment.
    this.target = target;

    target.mImgChangePassType = ViewFinder.findRequiredViewAsType(source, R.id.img_change_pass_type, "field 'mImgChangePassType'", ImageView.class);
    target.mLayoutChangePassType = ViewFinder.findRequiredViewAsType(source, R.id.layout_change_pass_type, "field 'mLayoutChangePassType'", LinearLayout.class);
    target.mTvChangePassType = ViewFinder.findRequiredViewAsType(source, R.id.tv_change_pass_type, "field 'mTvChangePassType'", TextView.class);
    target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.vp_setup_password, "field 'mViewPager'", LockedSwipeViewpager.class);
  }

  @Override
  public void unbind() {
    SetupPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.mImgChangePassType = null;
    target.mLayoutChangePassType = null;
    target.mTvChangePassType = null;
    target.mViewPager = null;

    // Base bindings are released last, after this class's fields.
    super.unbind();
  }
}
