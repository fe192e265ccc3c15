/*
 * Combines a PasscodeView keypad, a PasscodeStatusView indicator, an app icon, a forgot button and
 * a fingerprint hint into one lock screen. The constructor inflates the layout through the
 * overridable inflateLayout, links the indicator to the keypad and registers itself as the
 * keypad's cancel listener. Password events go to listeners added through setOnPasswordListener,
 * and the forgot button reports to passwordCheckListener. The setters keep the keypad and the
 * indicator in step for length and theme.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.graphics.Paint;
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
import unnamed.IconSet;
import unnamed.ThemeActionListener;

public class PasscodeViewWithIndicator extends RelativeLayout implements PasscodeView.CancelClickListener {

    Button forgotButton;
    PasscodeView passcodeView;
    TextView fingerGuideText;
    PasscodeStatusView statusView;
    ImageView iconAppLocked;

    /**
     * Only its onCancel is called, from the forgot button; while it is null, taps on that button
     * do nothing.
     */
    public ThemeActionListener passwordCheckListener;


    public PasscodeViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
        this.setupListeners();
    }

    private void initViews() {
        View rootView = this.inflateLayout();
        this.passcodeView = rootView.findViewById(R.id.passcodeView);
        this.statusView = rootView.findViewById(R.id.statusView);
        this.statusView.setupWithPassCodeView(this.passcodeView);
        // An empty status text leaves the indicator visible through the status view's text
        // watcher.
        this.statusView.setText("");

        this.iconAppLocked = rootView.findViewById(R.id.icon_app_locked);

        this.fingerGuideText = rootView.findViewById(R.id.tv_finger_guide);
        // Without ready fingerprint the hint starts hidden; setFingerGuideVisible can still show
        // it later.
        if (!FingerprintThemeChecker.isFingerprintReady(getContext())) {
            this.fingerGuideText.setVisibility(View.INVISIBLE);
        }
        this.forgotButton = rootView.findViewById(R.id.btn_forgot_pin);
        // Adds underlining while keeping the button's other paint flags.
        this.forgotButton.setPaintFlags(this.forgotButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.forgotButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (PasscodeViewWithIndicator.this.passwordCheckListener != null) {
                    PasscodeViewWithIndicator.this.passwordCheckListener.onCancel();
                }
            }
        });
    }


    private void setupListeners() {
        this.passcodeView.setOnClickCancelListener(this);
    }

    public View inflateLayout() {
        return LayoutInflater.from(this.getContext()).inflate(R.layout.view_passcode_with_indicator_open, this);
    }

    public View getIconAppLocked() {
        return this.iconAppLocked;
    }

    @Override
    public void onCancelClick() {
        this.statusView.resetIndicator();
    }

    /**
     * Unlike reset, this leaves the indicator dots as they are.
     */
    public void clearInput() {
        this.passcodeView.clearInput();
    }

    public void reset() {
        this.passcodeView.clearInput();
        this.statusView.resetIndicator();
    }

    private boolean alwaysHideIconAndBtnForgotPass = false;

    /**
     * Passing false only clears the flag; an icon or button hidden earlier stays hidden.
     */
    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHideIconAndBtnForgotPass) {
        this.alwaysHideIconAndBtnForgotPass = alwaysHideIconAndBtnForgotPass;
        if (this.alwaysHideIconAndBtnForgotPass) {
            if (this.iconAppLocked != null) {
                this.iconAppLocked.setVisibility(View.INVISIBLE);
            }
            if (this.forgotButton != null) {
                this.forgotButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setConfirmButtonVisible(boolean z) {
        this.passcodeView.setConfirmButtonVisible(z);
    }

    public void setFingerGuideVisible(boolean z) {
        this.fingerGuideText.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIconAppLocked(Drawable d) {
        this.iconAppLocked.setImageDrawable(d);
    }

    public void setOnPasswordCheckListener(ThemeActionListener onPasswordCheckListener) {
        this.passwordCheckListener = onPasswordCheckListener;
    }

    /**
     * Adds rather than replaces: each call registers one more listener on the keypad.
     */
    public void setOnPasswordListener(DownloadProgressListener downloadProgressListener) {
        this.passcodeView.addPasswordListener(downloadProgressListener);
    }

    /**
     * Sets the keypad's automatic submit length and the indicator's dot count together, so both
     * agree.
     */
    public void setPasswordLength(int i) {
        this.passcodeView.setMaxLength(i);
        this.statusView.setLength(i);
    }

    public void setTextAndColorForBtnForgotPass(int color, String text) {
        this.forgotButton.setTextColor(color);
        this.forgotButton.setText(text);
    }

    public void setTextBtnForgotPass(String text) {
        this.forgotButton.setText(text);
    }

    /**
     * The keypad redraws only for a new preview id, while the status view forwards every theme to
     * its indicator.
     */
    public void setTheme(IconSet iconSet) {
        this.passcodeView.setTheme(iconSet);
        this.statusView.setTheme(iconSet);
    }

    public void setForgotButtonVisible(boolean visible) {
        // The flag overrides the argument and returns before the finger guide is touched.
        if (this.alwaysHideIconAndBtnForgotPass) {
            this.forgotButton.setVisibility(View.INVISIBLE);
            return;
        }
        this.forgotButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // The finger guide takes the forgot button's place when fingerprint is available
        if (FingerprintThemeChecker.isFingerprintReady(this.getContext())) {
            // Example: visible false with fingerprint ready hides the button and shows the guide.
            this.fingerGuideText.setVisibility(!visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
