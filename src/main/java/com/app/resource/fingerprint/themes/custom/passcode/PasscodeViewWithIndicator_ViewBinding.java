package com.app.resource.fingerprint.themes.custom.passcode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import unnamed.ViewFinder;

/**
 * Binds the passcode pad, its status view and the chrome around them. The ids are looked up only
 * inside the given root, so sharing imv_app_locked with other layouts is fine.
 */
public class PasscodeViewWithIndicator_ViewBinding implements Unbinder {
    public PasscodeViewWithIndicator target;

    public PasscodeViewWithIndicator_ViewBinding(PasscodeViewWithIndicator passcodeViewWithIndicator, View view) {
        this.target = passcodeViewWithIndicator;
        passcodeViewWithIndicator.mPasscodeView = ViewFinder.findRequiredViewAsType(view, R.id.passcode_view_passcode_view_with_indicator, "field 'mPasscodeView'", PasscodeView.class);
        passcodeViewWithIndicator.mPasscodeStatus = ViewFinder.findRequiredViewAsType(view, R.id.passcode_status_view, "field 'mPasscodeStatus'", PasscodeStatusView.class);
        passcodeViewWithIndicator.btnForgot = ViewFinder.findRequiredViewAsType(view, R.id.btn_forgot_pass, "field 'btnForgot'", Button.class);
        passcodeViewWithIndicator.tvGuide = ViewFinder.findRequiredViewAsType(view, R.id.tv_guide_finger_print, "field 'tvGuide'", TextView.class);
        passcodeViewWithIndicator.imvAppLocked = ViewFinder.findRequiredViewAsType(view, R.id.imv_app_locked, "field 'imvAppLocked'", ImageView.class);
    }

    /**
     * Callable once; afterwards target is null and a repeat call throws. Clearing the fields lets
     * the views be released.
     */
    @Override
    public void unbind() {
        PasscodeViewWithIndicator passcodeViewWithIndicator = this.target;
        if (passcodeViewWithIndicator == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        passcodeViewWithIndicator.mPasscodeView = null;
        passcodeViewWithIndicator.mPasscodeStatus = null;
        passcodeViewWithIndicator.btnForgot = null;
        passcodeViewWithIndicator.tvGuide = null;
        passcodeViewWithIndicator.imvAppLocked = null;
    }
}
