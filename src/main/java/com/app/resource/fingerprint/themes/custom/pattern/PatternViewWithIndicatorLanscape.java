/*
 * Same composite pattern view, but its overridden inflateLayout, called from the superclass
 * constructor, inflates the horizontal layout instead.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class PatternViewWithIndicatorLanscape extends PatternViewWithIndicator {
    public PatternViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_pattern_unlock_hori, this, true);
    }
}
