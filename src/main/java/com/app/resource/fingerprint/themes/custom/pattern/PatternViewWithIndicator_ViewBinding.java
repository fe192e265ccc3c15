/*
 * Fills the pattern lock screen's fields with child views found by id under the given root, and
 * clears them on unbind. Each lookup is required, so a missing or wrongly typed view fails the
 * constructor.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class PatternViewWithIndicator_ViewBinding implements Unbinder {
    public PatternViewWithIndicator target;

    public PatternViewWithIndicator_ViewBinding(PatternViewWithIndicator patternViewWithIndicator, View view) {
        this.target = patternViewWithIndicator;
        patternViewWithIndicator.patternView = Utils.findRequiredViewAsType(view, R.id.uiPatternView, "field 'patternView'", PatternView.class);
        patternViewWithIndicator.forgotPassButton = Utils.findRequiredViewAsType(view, R.id.forgot_pass_button, "field 'forgotPassButton'", Button.class);
        // The icon field is bound to the view with id themeThumb and the guide text to app_guide,
        // so those ids, not the field names, must exist in the layout.
        patternViewWithIndicator.iconView = Utils.findRequiredViewAsType(view, R.id.themeThumb, "field 'iconView'", ImageView.class);
        patternViewWithIndicator.fingerGuideView = Utils.findRequiredViewAsType(view, R.id.app_guide, "field 'fingerGuideView'", TextView.class);
    }

    @Override
    public void unbind() {
        PatternViewWithIndicator patternViewWithIndicator = this.target;
        if (patternViewWithIndicator == null) {
            // Thrown when unbind runs again after target has been cleared below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        patternViewWithIndicator.patternView = null;
        patternViewWithIndicator.forgotPassButton = null;
        patternViewWithIndicator.iconView = null;
        patternViewWithIndicator.fingerGuideView = null;
    }
}
