package unnamed;

import android.content.Context;

/**
 * Saves passcode and appearance settings through ThemeManager using the stored context.
 */
public class PasswordSettingsHelper {
    private Context context;

    public PasswordSettingsHelper(Context context) {
        this.context = context;
    }

    public ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }

    public void setPasscode(String password) {
        getSettings().savePasscode(context, password);
    }

    public void setSecondaryPasscode(String password) {
        getSettings().saveSecondaryPasscode(context, password);
    }

    public void setAnswer(String answer) {
        getSettings().saveAnswer(context, answer);
    }

    public void setHint(String hint) {
        getSettings().saveHint(context, hint);
    }

    /**
     * Two separate writes, complexity first and then hash type.
     */
    public void setPasscodeConfig(int complexity, int hashType) {
        getSettings().setPasscodeComplexity(context, complexity);
        getSettings().setPasscodeHashType(context, hashType);
    }

    public void setAppearanceConfig(int iconResId, int theme) {
        getSettings().setIconResId(context, iconResId);
        getSettings().setThemeId(context, theme);
    }
}
