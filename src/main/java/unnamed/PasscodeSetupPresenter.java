/*
 * Runs the passcode setup screen. It chooses between primary and secondary prompts from the
 * current theme, offers a retry dialog for option 2, and saves the entered passcode. An intent
 * carrying EXTRA_SETUP_SECONDARY_PASSWORD switches saving to the secondary password only, so
 * setIntent must be called before savePasscode for that to apply.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public class PasscodeSetupPresenter<T extends ThemeItem> extends BasePresenter<PasscodeSetupView> {
    private Intent intent;

    /**
     * Only option 2 is handled and reported as consumed; the dialog's positive button retries the
     * passcode, and its negative button has no action.
     */
    public boolean onOptionSelected(int fragment) {
        if (fragment != 2) {
            return false;
        }
        DialogHelper.showMessageDialogWithNegative(getView().getContext(),
                R.string.message_biometric_not_recognised, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getView().retryPasscode();
                    }
                }, null);
        return true;
    }

    public void checkPasscodeState() {
        if (AppUtils.isFeatureEnabled()) {
            ThemeItem currentTheme = ThemeHelper.getInstance(getView().getContext())
                    .getCurrentTheme(getView().getContext());
            // Fingerprint is enabled only for category 1 themes, and a nonzero style id then
            // selects the secondary prompt.
            getView().setFingerprintEnabled(currentTheme.getCategoryId() == 1);
            if (currentTheme.getStyleId() != 0) {
                getView().showSecondaryPrompt();
                return;
            }
        }
        // Reached when the feature is off or the theme's style id is 0.
        getView().showPrimaryPrompt();
    }

    private void onSetupFinished() {
        getView().showSetupFinished();
    }

    public void savePasscode(String inputPasscode) {
        PasswordSettingsHelper helper = new PasswordSettingsHelper(getView().getContext());
        // The default comes from ThemeUtils; with the feature on it is replaced by the saved
        // wallpaper index.
        int passcodeConfig = ThemeUtils.getThemeStyle();
        if (intent == null || !intent.hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            if (AppUtils.isFeatureEnabled()) {
                passcodeConfig = getSettings().getWallpaperIndex(getView().getContext());
            }
            // The lock type is the page the view shows; the theme in use keeps its index.
            helper.setPasscodeConfig(getView().getPasscodeLength(), passcodeConfig);
            helper.setPasscode(inputPasscode);
        } else {
            helper.setSecondaryPasscode(inputPasscode);
        }
        onSetupFinished();
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
