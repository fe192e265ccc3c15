/*
 * Drives the two-step passcode setup screen: the first entry sets a length and the second must
 * match it. initData creates a PasswordPresenter, attaches this fragment as its view and wires the
 * PasscodeView. Input from the PasscodeView reaches the presenter through onFailure, and the
 * presenter calls back into showSetupPasscode, showConfirmStep, clearPasscode and setTheme. The
 * finished passcode is passed to the optional SetupPresenter listener. Most methods dereference
 * presenter, so initData must run before them.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.passcode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.app.resource.fingerprint.themes.custom.passcode.PasscodeStatusView;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.google.android.utils.base.BaseFragment;
import com.obama.applock.fingerprint.pro.R;

import unnamed.DownloadProgressListener;
import unnamed.IconSet;
import unnamed.PasscodeEntryView;
import unnamed.PasswordPresenter;
import unnamed.SetupPresenter;

/**
 * Passcode setup screen whose presenter is created in initData; methods that use presenter
 * expect that to have run.
 */
public class SetupPassCodeFragment extends BaseFragment implements PasscodeEntryView, DownloadProgressListener {

    public PasscodeView passcodeView;
    public PasscodeStatusView statusView;
    /**
     * Optional receiver of the final passcode; onPasscodeEntered skips the call when it is null.
     */
    public SetupPresenter listener;
    public PasswordPresenter presenter;
    public ScaledImageView mImgDefaultIcon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setup_pass_code;
    }

    @Override
    public void onComplete() {
        // Guarded because this can be called before initData has created the presenter.
        if (this.presenter != null)
            this.presenter.clearHint();
    }

    @Override
    public void setTheme(IconSet theme) {
        this.passcodeView.setTheme(theme);
        this.applyStatusTheme(theme);
        // Only category id 1 shows the default icon; other themes make it INVISIBLE, which keeps
        // its layout space.
        this.setIconVisible(theme.getCategoryId() == 1);
    }

    public final void applyStatusTheme(IconSet theme) {
        this.statusView.setTextColor(this.getResources().getColor(theme.getTextColorId()));
        this.statusView.setTheme(theme);
    }

    @Override
    public void onFailure(String code) {
        this.presenter.onPasswordInput(code);
    }

    public void setListener(SetupPresenter presenter) {
        this.listener = presenter;
    }

    /**
     * The cancel callback reads presenter only when clicked, but it still needs initData to have
     * created the presenter.
     */
    public final void setupPasscodeView() {
        this.passcodeView.addPasswordListener(this);
        this.passcodeView.setOnClickCancelListener(new PasscodeView.CancelClickListener() {
            @Override
            public void onCancelClick() {
                SetupPassCodeFragment.this.presenter.showStepHint();
            }
        });
    }

    /**
     * Step 1 gives the two-line prompt with the 4–12 digit hint, step 2 asks for a repeat, and any
     * other step blanks the status text.
     */
    @Override
    public void showStatusForMode(int step) {
        CharSequence stepMessage = "";
        if (step == 1) {
            stepMessage = getString(R.string.enter_passcode) + "\n" + this.getString(R.string.passcode_4_12_digits);
        } else if (step == 2) {
            stepMessage = getText(R.string.enter_passcode_again);
        }

        this.statusView.setText(stepMessage);
    }

    @Override
    public void onProgress(int step) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is created and attached first, because setupPasscodeView and loadTheme
        // both rely on it.
        this.presenter = new PasswordPresenter<>();
        this.presenter.attachView(this);
        this.statusView.setText(getString(R.string.enter_passcode) + "\n" + getString(R.string.passcode_4_12_digits));
        this.mImgDefaultIcon.setVisibility(View.VISIBLE);
        this.passcodeView.setConfirmButtonVisible(true);
        this.statusView.setIsSettingUpPassword(true);
        this.statusView.setupWithPassCodeView(this.passcodeView);
        this.setupPasscodeView();
        this.presenter.loadTheme();
    }

    /**
     * When the icon view is still null, a 500 ms countdown checks about every 50 ms and applies
     * the visibility on any tick where the field has been bound.
     */
    public void setIconVisible(boolean visible) {
        if (this.mImgDefaultIcon != null) {
            this.mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            // The icon view may not be bound yet; retry for a short while
            new CountDownTimer(500, 50) {

                @Override
                public void onTick(long l) {
                    if (mImgDefaultIcon != null) {
                        mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                        onFinish();
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    @Override
    public void showSetupPasscode(String password) {
        this.statusView.setText(getText(R.string.enter_passcode_again));
        // The maximum length is the number of comma-separated parts, so "1,2,3,4" allows a
        // four-digit confirmation entry.
        int numPredefinedPattern = password.split(",").length;
        this.passcodeView.clearInput();
        this.passcodeView.setMaxLength(numPredefinedPattern);
    }

    @Override
    public void showConfirmStep() {
        this.statusView.setText(getText(R.string.passcode_not_match));
        // The length is read before clearing and restored afterwards, so the retry keeps the same
        // passcode length.
        int passLength = this.passcodeView.getMaxLength();
        this.passcodeView.clearInput();
        this.passcodeView.setMaxLength(passLength);
    }

    /**
     * Needs initData to have run first, or presenter is null.
     */
    public void resetPresenter() {
        this.presenter.resetSetup();
    }

    public int getPresenterStatus() {
        return this.presenter.getStep();
    }

    @Override
    public void clearPasscode() {
        this.statusView.setText(getString(R.string.enter_passcode) + "\n" + getString(R.string.passcode_4_12_digits));
        this.passcodeView.clearInput();
        // Sets the maximum length to 0 after clearing the input.
        this.passcodeView.setMaxLength(0);
    }

    @Override
    public void onPasscodeEntered(String password) {
        if (this.listener != null) {
            this.listener.onPasswordSet(password);
        }

    }
}
