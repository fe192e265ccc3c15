/*
 * Fills the passcode status view's text and indicator fields with child views found by id, and
 * nulls them on unbind. A missing or wrongly typed view fails the constructor, and unbinding twice
 * throws.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class PasscodeStatusView_ViewBinding implements Unbinder {
    public PasscodeStatusView target;

    public PasscodeStatusView_ViewBinding(PasscodeStatusView passcodeStatusView, View view) {
        this.target = passcodeStatusView;
        passcodeStatusView.passcodeText = Utils.findRequiredViewAsType(view, R.id.pin_hidden_edittext, "field 'passcodeText'", TextView.class);
        passcodeStatusView.indicatorView = Utils.findRequiredViewAsType(view, R.id.pin_indicator, "field 'indicatorView'", IndicatorView.class);
    }

    @Override
    public void unbind() {
        PasscodeStatusView passcodeStatusView = this.target;
        if (passcodeStatusView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeat unbind hit the null check above.
        this.target = null;
        passcodeStatusView.passcodeText = null;
        passcodeStatusView.indicatorView = null;
    }
}
