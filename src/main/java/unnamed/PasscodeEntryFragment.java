/*
 * Pager step that takes a new passcode during setup. It creates a PasswordPresenter in
 * onCreateView, links the status view to the passcode view, and forwards typed input to the
 * presenter. The presenter calls back through PasscodeEntryView to switch between the entry,
 * confirm and cleared states. Themes set the styling and whether the lock icon shows, and a
 * finished passcode goes to the ThemeActionListener given by setStepCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.resource.fingerprint.themes.custom.passcode.PasscodeStatusView;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;

public class PasscodeEntryFragment extends PasscodeStepFragment implements DownloadProgressListener, PasscodeEntryView {
    PasscodeStatusView statusView;
    PasscodeView passcodeView;
    PasswordPresenter presenter;
    public ScaledImageView lockIcon;
    ThemeActionListener callback;

    @Override
    public int getStepType() {
        // The presenter exists only after onCreateView, so this must not be called earlier.
        return presenter.getStep();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setup_passcode, container, false);
        presenter = new PasswordPresenter<>();
        presenter.attachView(this);
        bindViews(rootView);
        setupListeners();
        presenter.loadTheme();
        return rootView;
    }

    private void bindViews(View view) {
        statusView = view.findViewById(R.id.status_view);
        // This is the same two-line prompt that clearPasscode and showStatusForMode(1) show.
        statusView.setText(getString(R.string.message_setup_entry) + "\n" + getString(R.string.message_setup_hint));
        passcodeView = view.findViewById(R.id.passcode_view);
        lockIcon = view.findViewById(R.id.lock_image);
        lockIcon.setVisibility(View.VISIBLE);
        passcodeView.setConfirmButtonVisible(true);
        statusView.setIsSettingUpPassword(true);
        // The passcode view must be found before the status view is linked to it.
        statusView.setupWithPassCodeView(passcodeView);
    }

    private void setupListeners() {
        passcodeView.addPasswordListener(this);
        passcodeView.setOnClickCancelListener(new PasscodeView.CancelClickListener() {
            @Override
            public void onCancelClick() {
                presenter.showStepHint();
            }
        });
    }

    @Override
    public void showSetupPasscode(String salt) {
        statusView.setText(getText(R.string.message_setup_success));
        // The digit count is the number of comma-separated parts, so "3,1,4,1" gives 4.
        int saltLength = salt.split(",").length;
        passcodeView.clearInput();
        passcodeView.setMaxLength(saltLength);
    }

    @Override
    public void showConfirmStep() {
        statusView.setText(getText(R.string.message_setup_confirm_success));
        // The length from the first entry is read before clearing, so the confirmation expects the
        // same number of digits.
        int saltLength = passcodeView.getMaxLength();
        passcodeView.clearInput();
        passcodeView.setMaxLength(saltLength);
    }

    @Override
    public void onBindViews() {
        // The presenter is null before the view is created, so a step started early skips the
        // reset.
        if (presenter != null) {
            presenter.resetSetup();
        }
    }

    @Override
    public void showStatusForMode(int step) {
        CharSequence text = "";
        // Step 1 shows the entry prompt with its hint, step 2 shows the success text, and any
        // other value clears the text.
        if (step == 1) {
            text = getString(R.string.message_setup_entry) + "\n" + getString(R.string.message_setup_hint);
        } else if (step == 2) {
            text = getText(R.string.message_setup_success);
        }
        statusView.setText(text);
    }

    @Override
    public void onFailure(String password) {
        // Every typed password is forwarded to the presenter, which decides the next step.
        presenter.onPasswordInput(password);
    }

    @Override
    public void onComplete() {
        presenter.clearHint();
    }

    @Override
    public void clearPasscode() {
        statusView.setText(getString(R.string.message_setup_entry) + "\n" + getString(R.string.message_setup_hint));
        passcodeView.clearInput();
        // A maximum length of 0 holds until showSetupPasscode sets a real length.
        passcodeView.setMaxLength(0);
    }

    @Override
    public void setIndicatorVisible(final boolean visible) {
        if (lockIcon != null) {
            lockIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            // The icon may not be bound yet, so retry for a short while.
            new CountDownTimer(500, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (lockIcon != null) {
                        lockIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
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
    public void onProgress(int step) {
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        if (callback != null) {
            callback.onPasswordEntered(passcode);
        }
    }

    @Override
    public void setTheme(IconSet theme) {
        passcodeView.setTheme(theme);
        applyTheme(theme);
        // Only themes of category 1 show the lock icon.
        setIndicatorVisible(theme.getCategoryId() == 1);
    }

    private void applyTheme(IconSet theme) {
        statusView.setTextColor(getResources().getColor(theme.getTextColorId()));
        statusView.setTheme(theme);
    }

    @Override
    public void setStepCallback(ThemeActionListener callback) {
        this.callback = callback;
    }
}
