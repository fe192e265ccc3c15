/*
 * Uses the landscape layout for the same unlock screen; the override takes effect because the
 * parent constructors call inflateLayout while building the view.
 */
package com.app.resource.fingerprint.themes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.R;

public class UnlockAppViewLanscape extends UnlockAppView {

    public UnlockAppViewLanscape(Context context) {
        super(context);
    }

    public UnlockAppViewLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_unlock_screen_landscape, this, true);
    }

}
