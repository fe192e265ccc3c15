/*
 * Extends the base fragment binding with the passcode entry view, its status text view and the
 * default icon image of the setup screen. Each lookup is required, so the layout must define all
 * three ids. unbind nulls these fields before delegating to the base binding.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.passcode;

import android.view.View;

import com.app.resource.fingerprint.themes.custom.passcode.PasscodeStatusView;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.google.android.utils.base.BaseFragment_ViewBinding;
import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class SetupPassCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SetupPassCodeFragment target;

  public SetupPassCodeFragment_ViewBinding(SetupPassCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field names are used only in the error message when the view is missing; they
    // need not match the Java field names.
    target.passcodeView = Utils.findRequiredViewAsType(source, R.id.pv_setup_passcode, "field 'b'", PasscodeView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.tv_state_setup_passcode, "field 'c'", PasscodeStatusView.class);
    target.mImgDefaultIcon = Utils.findRequiredViewAsType(source, R.id.simg_setup_passcode_default_icon, "field 'mImgDefaultIcon'", ScaledImageView.class);
  }

  @Override
  public void unbind() {
    SetupPassCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passcodeView = null;
    target.statusView = null;
    target.mImgDefaultIcon = null;

    // The base binding is released only after this class's fields are cleared, after the same
    // single-use check.
    super.unbind();
  }
}
