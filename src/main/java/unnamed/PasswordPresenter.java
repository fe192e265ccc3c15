/*
 * Runs a two-step passcode setup. The first entry is stored and step moves to 2. A second entry
 * that equals it goes to the view as the final passcode, while a different one returns the view to
 * its confirm step. resetSetup goes back to step 1, and loadTheme applies the current theme only
 * when its style id is 1.
 */
package unnamed;

public class PasswordPresenter<T extends ThemeItem> extends BasePresenter<PasscodeEntryView> {
    private String firstPassword;
    private int step = 1;

    private boolean isSamePassword(String confirmPassword) {
        return firstPassword.equals(confirmPassword);
    }

    public int getStep() {
        return step;
    }

    public void loadTheme() {
        if (AppUtils.isFeatureEnabled()) {
            ThemeItem theme = ThemeHelper.getInstance(getView().getContext()).getCurrentTheme(getView().getContext());
            if (theme.getStyleId() == 1) {
                getView().setTheme((IconSet) theme);
            }
        }
    }

    public void showStepHint() {
        getView().showStatusForMode(step);
    }

    /**
     * A mismatch leaves step at 2, so later entries keep being compared with the first one until
     * resetSetup is called.
     */
    public void onPasswordInput(String key) {
        if (step == 1) {
            firstPassword = key;
            getView().showSetupPasscode(key);
            step = 2;
        } else if (step == 2) {
            if (isSamePassword(key)) {
                getView().onPasscodeEntered(key);
            } else {
                getView().showConfirmStep();
            }
        }
    }

    public void clearHint() {
        // Passes mode 0 to clear the hint, whatever the current step is.
        getView().showStatusForMode(0);
    }

    public void resetSetup() {
        step = 1;
        getView().clearPasscode();
    }
}
