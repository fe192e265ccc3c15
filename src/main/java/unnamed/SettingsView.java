package unnamed;

/**
 * Settings screen actions driven by SettingsPresenter.
 */
public interface SettingsView extends ContextView {
    void showPasscodeSetup();

    void showUninstallDone();

    void showRestart();

    void setSwitchState(boolean enabled);

    void showUninstallPrevention();

    void showAdminDialog();

    void showLockTimeoutDialog();

    void showAdminRequired();
}
