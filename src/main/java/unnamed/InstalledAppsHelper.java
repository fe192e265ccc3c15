/*
 * Keeps the in-memory list of installed apps and writes lock choices through AppDataManager.
 * loadApps runs an AppListLoadTask whose result goes through updateApps, which sets priorities,
 * sorts, marks locked apps, notifies the listener with fromCache false and saves the list to
 * AppListRepository. refreshFromRepository reads that saved list back, drops apps that isAllowed
 * rejects, and notifies with fromCache true. Both paths share the apps field and mark lock state
 * the same way, through markLockedApps.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class InstalledAppsHelper {
    private static final String TAG = "InstalledAppsHelper";
    private AppDataManager appDataManager;
    private Context context;
    public AppListListener listener;

    public ArrayList<AppInfo> apps = new ArrayList<>();
    private AppListLoadTask loadTask;


    public InstalledAppsHelper(Context context, AppListListener pListener) {
        this.appDataManager = AppComponents.getInstance().getAppDataManager();
        this.context = context;
        this.listener = pListener;
    }


    /**
     * Unlocking the settings app while prevent-uninstall is on posts OFF_PREVENT_UNINSTALL_APP so
     * that subscribers can switch that feature off.
     */
    private void onAppUnlocked(String appId) {

        if (appId.equals("com.android.settings")) {
            if (AppLockHelper.isPreventUninstallEnabled()) {
                EventBus.getDefault().post(AppEvent.OFF_PREVENT_UNINSTALL_APP);
            }
        }
    }


    /**
     * Every app is allowed unless the hide-already-locked setting is on; then only apps that are
     * not locked are allowed.
     */
    public boolean isAllowed(String appId) {
        return !appDataManager.isHideAlreadyLocked() || !isLockedPackage(appId);
    }

    private boolean isLockedPackage(String appId) {

        // Ids are compared ignoring case here, while markLockedApps compares them exactly.
        for (String lockedId : appDataManager.getLockedAppIds()) {
            if (appId.equalsIgnoreCase(lockedId)) {
                return true;
            }
        }
        return false;
    }


    public void updateApps(List<AppInfo> list) {
        apps.clear();
        for (AppInfo info : list) {
            // Every app except the default dialer starts at priority -1; the default dialer keeps
            // the priority it came with.
            if (!DefaultAppResolver.isDefaultDialer(info.getAppId())) {
                info.setPriority(-1);
            }
            //set do uu tien cho ung dung trong tap ngoai le
            for (int i = 0; i < appDataManager.getDefaultExcludedApps().size(); i++) {
                if (appDataManager.getDefaultExcludedApps().get(i).equals(info.getAppId())) {
                    // An app in the excluded list gets the list size minus its index, so earlier
                    // entries rank higher: with three entries, index 0 gets 3 and index 2 gets 1.
                    info.setPriority(appDataManager.getDefaultExcludedApps().size() - i);
                    break;
                }
            }
            this.apps.add(info);
        }

        // Sorts by AppInfo's own ordering, which uses the priorities just set, before the list is
        // marked and published.
        Collections.sort(this.apps);
        this.markLockedApps();
        listener.onAppsLoaded(this.apps, false);
        //save vao co so du lieu
        AppListRepository.getInstance(context).saveAppList(this.apps);
    }

    /**
     * For each locked id, the first app with that exact id gets its flag set to true. Flags on
     * other apps are never reset here, so an app object reused after an unlock keeps a true flag.
     */
    public void markLockedApps() {
        for (String lockedId : appDataManager.getLockedAppIds()) {
            Iterator iterator = this.apps.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                AppInfo info = (AppInfo) iterator.next();
                if (lockedId.equals(info.getAppId())) {
                    info.setSystemApp(true);
                    break;
                }
            } while (true);
        }

    }


    public void addDefaultLockedApps() {
        // The once-only flag keeps the settings app from being locked again by default after the
        // user has unlocked it.
        if (!appDataManager.isDefaultAppAdded()) {
            appDataManager.addLockedAppId("com.android.settings");
            appDataManager.markDefaultAppAdded();
        }
    }



    public void loadApps() {
        if (listener != null) {
            // Any earlier load is cancelled first, so at most one load task is held at a time.
            cancelLoading();
            loadTask = new AppListLoadTask(context, new AppListLoadTask.OnAppsLoadedListener() {
                @Override
                public void onAppsLoaded(ArrayList<AppInfo> apps) {
                    updateApps(apps);
                }
            });
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }

    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }




    public void refreshFromRepository() {



        // Does nothing without a listener; repository errors are ignored and leave apps unchanged.
        if (this.listener != null) {
            AppListRepository.getInstance(context).loadAppsWithTimeout(new ResultCallback<List<AppInfo>>() {

                @Override
                public void onResult(List<AppInfo> apps) {

                    // Only this path filters with isAllowed; updateApps keeps every app it
                    // receives.
                    InstalledAppsHelper.this.apps.clear();
                    for (AppInfo info : apps) {
                        if (InstalledAppsHelper.this.isAllowed(info.getAppId())) {
                            InstalledAppsHelper.this.apps.add(info);
                        }
                    }

                    InstalledAppsHelper.this.markLockedApps();
                    InstalledAppsHelper.this.listener.onAppsLoaded(InstalledAppsHelper.this.apps, true);

                }

                @Override
                public void onError(String message) {
                }
            });
        }

    }


    /**
     * A true flag adds the id to the locked set; a false flag removes it and then runs the unlock
     * side effects.
     */
    public void applyLock(AppInfo data) {
        if (data.isSystemApp()) {
            appDataManager.addLockedAppId(data.getAppId());
        } else {
            appDataManager.removeLockedAppId(data.getAppId());
            onAppUnlocked(data.getAppId());
        }
    }

}
