/*
 * Wraps a PatternView together with an icon, a fingerprint guide text and a forgot-password
 * button, all inflated from a layout chosen by inflateLayout. Theme, reset and listener calls are
 * forwarded to the PatternView, and a click on the button calls passwordCheckListener.onCancel.
 * The guide text is shown only when FingerprintThemeChecker reports fingerprint ready.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DownloadProgressListener;
import unnamed.FingerprintThemeChecker;
import unnamed.WallpaperSet;
import unnamed.ThemeActionListener;

public class PatternViewWithIndicator extends RelativeLayout {

    PatternView patternView;

    Button forgotPassButton;
    ImageView iconView;

    TextView fingerGuideView;

    public ThemeActionListener passwordCheckListener;

    private boolean alwaysHideIconAndButton = false;

    public PatternViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setupListeners();
    }

    private void initViews() {
        View contentView = inflateLayout();
        patternView = (PatternView) contentView.findViewById(R.id.uiPatternView);
        iconView = (ImageView) contentView.findViewById(R.id.themeThumb);
        fingerGuideView = (TextView) contentView.findViewById(R.id.app_guide);

        if (!FingerprintThemeChecker.isFingerprintReady(getContext())) {
            fingerGuideView.setVisibility(View.INVISIBLE);
        }

        this.forgotPassButton = (Button) contentView.findViewById(R.id.forgot_pass_button);
        // OR-ing in 8 sets Paint.UNDERLINE_TEXT_FLAG, which underlines the button text.
        this.forgotPassButton.setPaintFlags(this.forgotPassButton.getPaintFlags() | 8);
        forgotPassButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordCheckListener != null) {
                    passwordCheckListener.onCancel();
                }
            }
        });
    }

    private void setupListeners() {
    }

    /**
     * Runs from the constructor before any subclass constructor body, so an override must not
     * depend on subclass fields. The layout must contain the ids that initViews looks up.
     */
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_pattern_unlock, this, true);
    }

    public View getIconAppLocked () {
        return this.iconView;
    }

    public void resetPattern() {
        patternView.reset();
    }

    /**
     * Passing false only records the flag; views that were already hidden stay hidden.
     */
    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHide) {
        this.alwaysHideIconAndButton = alwaysHide;
        if (this.alwaysHideIconAndButton) {
            if (iconView != null) {
                iconView.setVisibility(View.INVISIBLE);
            }
            if (forgotPassButton != null) {
                forgotPassButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setFingerGuideVisible(boolean visible) {
        fingerGuideView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIconAppLocked(Drawable d) {
        this.iconView.setImageDrawable(d);
    }

    public void setOnPasswordCheckListener(ThemeActionListener listener) {
        this.passwordCheckListener = listener;
    }

    public void setOnPasswordListener(DownloadProgressListener listener)
    {
        this.patternView.setOnPasswordListener(listener);
    }

    public void setTextAndColorForBtnForgotPass(int color, String text) {
        this.forgotPassButton.setTextColor(color);
        this.forgotPassButton.setText(text);
    }

    public void setTextBtnForgotPass(String text) {
        this.forgotPassButton.setText(text);
    }

    public void setTheme(WallpaperSet theme) {
        patternView.setTheme(theme);
    }

    /**
     * When fingerprint is ready, the button and the guide text swap visibility, so only one of
     * them shows at a time.
     */
    public void updateForgotPassVisibility(boolean visible) {
        if (alwaysHideIconAndButton) {
            forgotPassButton.setVisibility(View.INVISIBLE);
        } else {
            forgotPassButton.setVisibility((visible ? View.VISIBLE : View.INVISIBLE));
            if (FingerprintThemeChecker.isFingerprintReady(getContext())) {
                fingerGuideView.setVisibility((visible ? View.INVISIBLE : View.VISIBLE));
            }
        }
    }
}
