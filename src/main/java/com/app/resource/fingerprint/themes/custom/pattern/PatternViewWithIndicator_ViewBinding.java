package com.app.resource.fingerprint.themes.custom.pattern;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import unnamed.ViewFinder;

/**
 * Binds the pattern grid, the forgot-password button, the locked-app icon and the guide text of a
 * PatternViewWithIndicator.
 */
public class PatternViewWithIndicator_ViewBinding implements Unbinder {
    public PatternViewWithIndicator target;

    public PatternViewWithIndicator_ViewBinding(PatternViewWithIndicator patternViewWithIndicator, View view) {
        this.target = patternViewWithIndicator;
        patternViewWithIndicator.mPatternView = ViewFinder.findRequiredViewAsType(view, R.id.pv_pattern_view, "field 'mPatternView'", PatternView.class);
        patternViewWithIndicator.btnForgotPass = ViewFinder.findRequiredViewAsType(view, R.id.btn_forgot_pass, "field 'btnForgotPass'", Button.class);
        patternViewWithIndicator.mAppLocked = ViewFinder.findRequiredViewAsType(view, R.id.imv_app_locked, "field 'mAppLocked'", ImageView.class);
        patternViewWithIndicator.tvGuide = ViewFinder.findRequiredViewAsType(view, R.id.tv_guide_finger_print, "field 'tvGuide'", TextView.class);
    }

    /**
     * Callable once; a repeat call throws because target is already cleared. The fields are nulled
     * so that the views can be released.
     */
    @Override
    public void unbind() {
        PatternViewWithIndicator patternViewWithIndicator = this.target;
        if (patternViewWithIndicator == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        patternViewWithIndicator.mPatternView = null;
        patternViewWithIndicator.btnForgotPass = null;
        patternViewWithIndicator.mAppLocked = null;
        patternViewWithIndicator.tvGuide = null;
    }
}
