/*
 * Connects the setup pattern layout to the fragment. The constructor looks up three views by id
 * and stores them in the fragment's public fields, and unbind sets them back to null before the
 * base class unbinds. findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.pattern;

import android.view.View;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.google.android.utils.base.BaseFragment_ViewBinding;
import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class SetupPatternFragment_ViewBinding extends BaseFragment_ViewBinding {
    public SetupPatternFragment target;

    public SetupPatternFragment_ViewBinding(SetupPatternFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mImgDefaultIcon = Utils.findRequiredViewAsType(source, R.id.img_setup_pattern_default_icon, "field 'mImgDefaultIcon'", ScaledImageView.class);
        target.mPatternView = Utils.findRequiredViewAsType(source, R.id.pv_setup_pattern, "field 'mPatternView'", PatternView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state_setup_pattern, "field 'mTvState'", TextView.class);
    }

    @Override
    public void unbind() {
        SetupPatternFragment target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgDefaultIcon = null;
        target.mPatternView = null;
        target.mTvState = null;

        super.unbind();
    }
}
