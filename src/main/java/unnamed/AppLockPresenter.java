/*
 * Drives the app-lock list screen: it loads installed apps through InstalledAppsHelper, forwards
 * the loaded list to the view, and turns taps into lock or unlock changes. Taps made while locking
 * is not yet enabled are queued in pendingApps and replayed by onUsageAccessGranted. The
 * constructor registers with the EventBus so that an APPS_LOCKED_CHANGED event reloads the list,
 * and detachView unregisters it; detachView must run, or the presenter keeps receiving events.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppLockPresenter extends BasePresenter<AppLockView> implements AppListListener {
    private Context context;

    /**
     * Apps tapped before locking was enabled, kept in tap order with no duplicates; created lazily
     * by queuePendingApp.
     */
    private List<AppInfo> pendingApps;


    private InstalledAppsHelper installedAppsHelper;

    public AppLockPresenter(Context context) {
        this.context = context;
        this.installedAppsHelper = new InstalledAppsHelper(this.context, this);
        EventBus.getDefault().register(this);
    }

    /**
     * Run once when the screen is created: makes sure the vault folders exist and the default
     * app is locked.
     */
    public void start() {
        prepareVault();
        ensureDefaultLocked();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }


    public void reloadApps() {
        if (installedAppsHelper != null) {
            installedAppsHelper.loadApps();
        }
    }

    public void cancelLoading() {
        if (this.installedAppsHelper != null) {
            installedAppsHelper.cancelLoading();
        }
    }


    /**
     * Replays each queued tap only if locking is now enabled, then clears the queue in either
     * case, so taps made before setup are never replayed twice.
     */
    public void onUsageAccessGranted() {
        if (this.pendingApps != null && !this.pendingApps.isEmpty()) {
            if (AppComponents.getInstance().getAppLockManager().isLockEnabled(this.context)) {
                for (AppInfo item : this.pendingApps) {
                    this.onAppClicked(item);
                }
            }

            this.pendingApps.clear();
        }
    }


    public void clearPending() {
        if (this.pendingApps != null && !this.pendingApps.isEmpty()) {
            this.pendingApps.clear();
        }
    }

    @Subscribe
    public void onEvent(AppEvent event) {
        if (event == AppEvent.APPS_LOCKED_CHANGED && this.installedAppsHelper != null) {
            this.installedAppsHelper.loadApps();
        }
    }

    /**
     * With locking off, the tap is queued and the view asks for setup. With locking on, a warning
     * replaces the toggle when the app's flag is false, the hide-icon preference is set, and
     * exactly one app id is currently locked; otherwise the lock state is toggled.
     */
    public void onAppClicked(AppInfo data) {
        if (!AppComponents.getInstance().getAppLockManager().isLockEnabled(context)) {
            this.queuePendingApp(data);
            this.getView().showSetupRequired();
        } else {
            AppDataManager appDataManager = AppComponents.getInstance().getAppDataManager();
            if (!data.isSystemApp() && appDataManager.getBooleanPref("KEY_APP_ICON_IS_HIDED", false) && appDataManager.getLockedAppIds().size() == 1) {
                getView().showHiddenIconWarning(data);
            } else {
                toggleApp(data);
            }
        }
    }




    private void queuePendingApp(AppInfo data) {
        if (this.pendingApps == null) {
            this.pendingApps = new ArrayList<>();
        }

        // contains relies on AppInfo equality, so tapping the same app twice queues it once.
        if (!this.pendingApps.contains(data)) {
            this.pendingApps.add(data);
        }

    }

    /**
     * Flips the isSystemApp flag, which applyLock reads as the lock state, then persists it and
     * redraws only that row.
     */
    public void toggleApp(AppInfo data) {
        data.setSystemApp(!data.isSystemApp());
        this.installedAppsHelper.applyLock(data);
        this.getView().refreshApp(data);
    }

    public void ensureDefaultLocked() {
        this.installedAppsHelper.addDefaultLockedApps();
    }

    public void refreshState() {
        // The bottom ad is requested only when a network is available; otherwise nothing is shown.
        boolean connected = UiUtils.isNetworkAvailable(context);
        if (connected) {
            getView().showBottomAd();
        }
    }

    public void prepareVault() {
        VaultUtils.ensureVaultDirs();
    }




    @Override
    public void onAppsLoaded(List<AppInfo> list, boolean fromCache) {
        ((AppLockView) getView()).showApps(list, fromCache);

    }

    @Override
    public void onDataChanged() {

    }
}
