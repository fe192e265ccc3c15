/*
 * Calls the passcode presenter makes on the entry screen while a new passcode is set up.
 */
package unnamed;

public interface PasscodeEntryView extends ContextView {
    void setTheme(IconSet theme);

    void clearPasscode();

    void onPasscodeEntered(String passcode);

    void showSetupPasscode(String salt);

    void showStatusForMode(int step);

    void showConfirmStep();
}
