package com.app.resource.fingerprint.themes.custom.passcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.obama.applock.fingerprint.pro.R;

import unnamed.ViewFinder;

/**
 * Binds the state text and the indicator of a PasscodeStatusView.
 */
public class PasscodeStatusView_ViewBinding implements Unbinder {
    public PasscodeStatusView target;

    public PasscodeStatusView_ViewBinding(PasscodeStatusView passcodeStatusView, View view) {
        this.target = passcodeStatusView;
        passcodeStatusView.mTvState = ViewFinder.findRequiredViewAsType(view, R.id.tv_passcode_status_view_state, "field 'mTvState'", TextView.class);
        passcodeStatusView.mIndicatorView = ViewFinder.findRequiredViewAsType(view, R.id.indicator_view_passcode_status, "field 'mIndicatorView'", IndicatorView.class);
    }

    /**
     * A second call throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        PasscodeStatusView passcodeStatusView = this.target;
        if (passcodeStatusView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        passcodeStatusView.mTvState = null;
        passcodeStatusView.mIndicatorView = null;
    }
}
