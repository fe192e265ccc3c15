/*
 * Settings screen actions: ads, sharing, rating, other apps, the theme store, the security mail
 * dialog and the app lock switch.
 */
package unnamed;

public interface SettingsView extends ContextView {
    void loadInterstitialAd();

    void openMoreApps();

    void onShareClicked();

    void updateAppLockEnabled(boolean enabled);

    void showInterstitialAd();

    void showSecurityMailDialog();

    void openThemeStore();

    void rateApp();
}
