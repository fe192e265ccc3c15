/*
 * Turns settings screen clicks into view calls and passes setting changes to SettingsHelper.
 * refreshState asks the helper for the network status, and the answer returns through onResult.
 */
package unnamed;

public class SettingsPresenter extends BasePresenter<SettingsView> implements BooleanListener {
    private SettingsHelper helper;

    @Override
    public void onResult(boolean isOnline) {
        // An offline result does nothing, so rating opens only with a connection.
        if (isOnline) {
            getView().rateApp();
        }
    }

    public void onChangePassClick() {
        getView().openThemeStore();
    }

    public void onPrivacyClick() {
        getView().showInterstitialAd();
    }

    public void onShareClick() {
        getView().onShareClicked();
    }

    /**
     * Must run before refreshState, onSettingChanged or onSecurityMailChanged, which all use the helper.
     */
    public void setHelper(SettingsHelper helper) {
        this.helper = helper;
        this.helper.setListener(this);
    }

    public void onChangeEmailClick() {
        getView().showSecurityMailDialog();
    }

    public void onSettingChanged(boolean isStarted) {
        helper.setEnabled(isStarted);
    }

    public void onSwitchUpdated(boolean enabled) {
        getView().updateAppLockEnabled(enabled);
    }

    public void refreshState() {
        helper.refreshState();
    }

    public void onRateClick() {
        getView().loadInterstitialAd();
    }

    public void onMoreAppsClick() {
        getView().openMoreApps();
    }

    public void onSecurityMailChanged(String email) {
        helper.setRecoveryEmail(getView().getContext(), email);
    }
}
