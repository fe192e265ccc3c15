/*
 * Landscape form of the passcode lock view that keeps all of the parent's behaviour and only
 * inflates the landscape layout, which needs the same view ids the parent looks up.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class PasscodeViewWithIndicatorLanscape extends PasscodeViewWithIndicator {
    public PasscodeViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(this.getContext()).inflate(R.layout.view_passcode_with_indicator_open_lanscape, this);
    }


}
