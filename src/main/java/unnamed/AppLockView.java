package unnamed;

import java.util.List;

/**
 * Screen contract that AppLockPresenter drives for listing apps, refreshing one row, and showing
 * setup or warning prompts.
 */
public interface AppLockView extends ContextView, MvpView {

    void showBottomAd();

    void refreshApp(AppInfo app);

    void showApps(List<AppInfo> apps, boolean fromCache);

    void showSetupRequired();


    void showHiddenIconWarning(AppInfo app);
}
