/*
 * Screens that ResetPasswordPresenter can open after a code is verified, plus the prompt to set an
 * email address.
 */
package unnamed;

public interface ResetPasswordView extends ContextView {
    void showPatternReset();

    void showEmailSetup();

    void showSecondaryReset();

    void showPasscodeReset();
}
