/*
 * Landscape form of the fingerprint lock view that keeps all of the parent's behaviour and only
 * inflates the landscape layout, which must supply the same view ids the parent looks up.
 */
package com.app.resource.fingerprint.themes.custom.fingerprint;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class FingerPrintViewWithIndicatorLanscape extends FingerPrintViewWithIndicator {
    public FingerPrintViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_fingerprint_screen_landscape, this);
    }
}
