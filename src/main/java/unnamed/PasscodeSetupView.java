/*
 * Passcode setup screen: prompts, a fingerprint toggle, the entered passcode's length, and
 * completion.
 */
package unnamed;

public interface PasscodeSetupView extends ContextView {
    void setFingerprintEnabled(boolean enable);

    int getPasscodeLength();

    void resetPasscodeInput();

    void showSetupFinished();

    void showSecondaryPrompt();

    void showPrimaryPrompt();

    void retryPasscode();
}
