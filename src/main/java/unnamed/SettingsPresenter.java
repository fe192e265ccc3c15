package unnamed;

/**
 * Settings screen logic. Most clicks just open the matching dialog.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> implements BooleanListener {
    private SettingsHelper helper;

    /**
     * Only true reaches the view. false is ignored.
     */
    @Override
    public void onResult(boolean isRunning) {
        if (isRunning) {
            getView().showAdminRequired();
        }
    }

    public void onLockTimeoutClick() {
        getView().showLockTimeoutDialog();
    }

    public void onPrivacyClick() {
        getView().showUninstallPrevention();
    }

    public void onRestartClick() {
        getView().showRestart();
    }

    /**
     * Must run before refreshState, onSettingChanged or onUrlClick, which all use the helper.
     */
    public void setHelper(SettingsHelper helper) {
        this.helper = helper;
        this.helper.setListener(this);
    }

    public void onAdminClick() {
        getView().showAdminDialog();
    }

    public void onSettingChanged(boolean isStarted) {
        helper.setEnabled(isStarted);
    }

    public void onSwitchUpdated(boolean enabled) {
        getView().setSwitchState(enabled);
    }

    /**
     * The answer arrives later through onResult.
     */
    public void refreshState() {
        helper.refreshState();
    }

    public void onPasscodeSettingsClick() {
        getView().showPasscodeSetup();
    }

    public void onUninstallClick() {
        getView().showUninstallDone();
    }

    public void onUrlClick(String url) {
        helper.openExternal(getView().getContext(), url);
    }
}
