/*
 * Wraps a hidden text field and a dot indicator for passcode entry, and shows the indicator only
 * while the text is empty. After inflation, a text watcher toggles the indicator on every change.
 * The setters mostly pass the length, theme, flags and linked PasscodeView straight to the
 * indicator.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.IndicatorView;

import unnamed.IconSet;

public class PasscodeStatusView extends RelativeLayout {
    public IndicatorView indicatorView;
    private IconSet theme;
    TextView passcodeText;
    /**
     * Mirrors the last value given to setLength and stays 0 until then.
     */
    public int length = 0;


    /**
     * Skips init, so no layout is inflated and indicatorView and passcodeText stay null; the other
     * members need the AttributeSet constructor.
     */
    public PasscodeStatusView(Context context) {
        super(context);
    }

    public PasscodeStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_passcode_indicator_open, this);

        this.passcodeText = this.findViewById(R.id.pin_hidden_edittext);

        this.indicatorView = this.findViewById(R.id.pin_indicator);
    }

    /**
     * The watcher is attached to passcodeText, so the views must be found first.
     */
    private void init(AttributeSet attrs) {
        this.initViews();
        this.addTextWatcher();
    }

    private void addTextWatcher() {
        this.passcodeText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The indicator is hidden while a status text is shown
                if (s.length() != 0) {
                    // The dots are reset as well, so the indicator shows cleared colors when the
                    // text empties again.
                    PasscodeStatusView.this.indicatorView.setVisibility(View.INVISIBLE);
                    PasscodeStatusView.this.indicatorView.resetDotColors();
                    return;
                }
                PasscodeStatusView.this.indicatorView.setVisibility(View.VISIBLE);
            }
        });
    }

    public int getLength() {
        return this.length;
    }

    public void resetIndicator() {
        this.indicatorView.resetDotColors();
    }

    public void setConfirmButtonVisible(boolean z) {
        this.indicatorView.setConfirmButtonVisible(z);
    }

    public void setIsSettingUpPassword(boolean z) {
        this.indicatorView.setIsSettingUpPassword(z);
    }

    /**
     * Keeps this field and the indicator's dot count in step.
     */
    public void setLength(int length) {
        this.length = length;
        this.indicatorView.setLength(length);
    }

    /**
     * Any non-empty text hides the indicator through the watcher; an empty string shows it again.
     */
    public void setText(CharSequence charSequence) {
        this.passcodeText.setText(charSequence);
    }

    public void setTextColor(int i) {
        this.passcodeText.setTextColor(i);
    }

    public void setTheme(IconSet iconSet) {
        this.theme = iconSet;
        this.indicatorView.setTheme(iconSet);
    }

    public void setupWithPassCodeView(PasscodeView passcodeView) {
        this.indicatorView.setupWithPasscodeView(passcodeView);
    }
}
