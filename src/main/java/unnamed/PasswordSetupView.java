/*
 * View callbacks that PasswordSetupPresenter uses to switch between the enter and confirm steps
 * and to report a mismatch or a confirmed passcode.
 */
package unnamed;

public interface PasswordSetupView extends ContextView {
    void showMismatch();

    void showEnterStep();

    void showConfirmStep();

    void onPasswordConfirmed(String passcode);


}
