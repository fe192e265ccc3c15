/*
 * Fills the passcode screen's fields with child views found by id under the given root, and clears
 * them on unbind. Each lookup is required, so a missing id or a view of another class fails the
 * constructor. unbind throws if it is called after the target has already been cleared.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class PasscodeViewWithIndicator_ViewBinding implements Unbinder {
    public PasscodeViewWithIndicator target;

    public PasscodeViewWithIndicator_ViewBinding(PasscodeViewWithIndicator passcodeViewWithIndicator, View view) {
        this.target = passcodeViewWithIndicator;
        // The keypad and status view are looked up as this package's own view classes, so the
        // layout must declare those exact types under these ids.
        passcodeViewWithIndicator.passcodeView = Utils.findRequiredViewAsType(view, R.id.passcodeView, "field 'passcodeView'", PasscodeView.class);
        passcodeViewWithIndicator.statusView = Utils.findRequiredViewAsType(view, R.id.statusView, "field 'statusView'", PasscodeStatusView.class);
        passcodeViewWithIndicator.forgotButton = Utils.findRequiredViewAsType(view, R.id.btn_forgot_pin, "field 'forgotButton'", Button.class);
        passcodeViewWithIndicator.fingerGuideText = Utils.findRequiredViewAsType(view, R.id.tv_finger_guide, "field 'fingerGuideText'", TextView.class);
        passcodeViewWithIndicator.iconAppLocked = Utils.findRequiredViewAsType(view, R.id.icon_app_locked, "field 'iconAppLocked'", ImageView.class);
    }

    @Override
    public void unbind() {
        PasscodeViewWithIndicator passcodeViewWithIndicator = this.target;
        if (passcodeViewWithIndicator == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, the bound views are no longer reachable through the target's fields.
        this.target = null;
        passcodeViewWithIndicator.passcodeView = null;
        passcodeViewWithIndicator.statusView = null;
        passcodeViewWithIndicator.forgotButton = null;
        passcodeViewWithIndicator.fingerGuideText = null;
        passcodeViewWithIndicator.iconAppLocked = null;
    }
}
