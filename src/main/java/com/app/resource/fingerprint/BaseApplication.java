/*
 * Application subclass that wires shared helpers into AppComponents at startup, installs a
 * process-wide crash handler, and holds app state reached through getInstance(). That state is
 * three AppInfo lists filled by distributeItems from InstalledAppsHelper results, a map of banner
 * AdViews keyed by ad unit id, and interstitial ad state. getInstance() returns null until
 * onCreate has run. Each load clears and refills the lists in place, so callers holding a
 * reference to a list see the new contents.
 */
package com.app.resource.fingerprint;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.donkihote.ilanguage.language.base.LBaseApplication;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.AppInfo;
import unnamed.AppListListener;
import unnamed.InstalledAppsHelper;
import unnamed.PreferenceHelper;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.ThemeUtils;
import unnamed.AppLockHelper;
import unnamed.ModeManager;

public class BaseApplication extends LBaseApplication
{
    private static BaseApplication instance;
    private final String tag = getClass().getSimpleName();
    public List<AppInfo> priorityItems = new ArrayList<>();
    public List<AppInfo> linkItems = new ArrayList<>();
    /**
     * On any uncaught exception the process exits with status 2. Unless the feature-locked check
     * is true, it first sets a one-shot alarm whose PendingIntent starts AppCheckServices.
     */
    private Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread paramAnonymousThread, Throwable paramAnonymousThrowable) {
            Logger.logDebug("Uncaught exception start!");

            if(ThemeUtils.isFeatureLocked()) {
                System.exit(2);
                return;
            }

            // Schedule the app-check service to start again before the process exits
            AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.ELAPSED_REALTIME, 1000, PendingIntent.getService(getApplicationContext(), 1001, new Intent(getApplicationContext(), AppCheckServices.class), PendingIntent.FLAG_ONE_SHOT));
            System.exit(2);
        }
    };

    private long lastShowTime;
    public List<AppInfo> appItems = new ArrayList<>();

    /**
     * Keyed by ad unit id, so adding a second view with the same id replaces the first, and
     * removeAdView drops whatever view currently holds that id.
     */
    private HashMap<String, AdView> adViews = new HashMap<String, AdView>();
    public boolean adShown;
    public InterstitialAd interstitialAd;

    InstalledAppsHelper loader;

    public static BaseApplication getInstance() {
        return instance;
    }

    private void registerComponents()
    {
        PreferenceHelper config = createConfig(this);
        AppComponents.getInstance().setDataManager(createManager(config));
        AppComponents.getInstance().setPreferenceHelper(config);
        AppComponents.getInstance().setPermissionHelper(PermissionHelper.getInstance());
    }

    private AppDataManager createManager(PreferenceHelper sharedPrefHelper) {
        return new AppDataManager(sharedPrefHelper);
    }

    private PreferenceHelper createConfig(Context context) {
        return new PreferenceHelper(context);
    }

    public void addAdView(AdView paramAdView) {
        adViews.put(paramAdView.getAdUnitId(), paramAdView);
    }

    public AdView getAdView(String paramString) {
        return adViews.get(paramString);
    }

    /**
     * Creates the InstalledAppsHelper once and reuses it on later calls. Each loadApps result goes
     * to distributeItems, and onDataChanged is ignored.
     */
    public void loadItems() {
        if (loader == null) {
            loader = new InstalledAppsHelper(this, new AppListListener() {
                @Override
                public void onAppsLoaded(List<AppInfo> paramAnonymousList, boolean isRecent) {
                    distributeItems(paramAnonymousList);
                }

                @Override
                public void onDataChanged()
                {
                }
            });
        }

        loader.loadApps();
    }

    public void resetInterstitial() {
        if (interstitialAd != null)
        {
            interstitialAd = null;
        }
        adShown = false;
    }

    public boolean isAppsLoaded() {
        return (AppLockHelper.isNotEmpty(priorityItems)) || (AppLockHelper.isNotEmpty(appItems)) || (AppLockHelper.isNotEmpty(linkItems));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Components are registered before instance is set and before the crash handler is
        // installed, so a failure here is not caught by crashHandler.
        registerComponents();
        instance = this;
        Logger.init();

        ModeManager.init(this, ModeManager.Mode.MODE_DEFAULT);

        Paper.init(this);

        Thread.setDefaultUncaughtExceptionHandler(this.crashHandler);
        AdHelper.setUseTestAds(false);
        AppLockHelper.refreshPackageReceiver(this);
    }

    public void removeAdView(AdView paramAdView) {
        adViews.remove(paramAdView.getAdUnitId());
    }

    /**
     * Unhides every item in all three lists, undoing a search filter.
     */
    public void clearSearchFilter() {
        for (AppInfo localAppInfo : priorityItems) {
            localAppInfo.setHidden(false);
        }

        for (AppInfo localAppInfo : appItems) {
            localAppInfo.setHidden(false);
        }

        for (AppInfo localAppInfo : linkItems) {
            localAppInfo.setHidden(false);
        }
    }

    public void showInterstitialAd() {
        // Allows at most one show per 500 ms. With lastShowTime at 10,000, a call at 10,300 is
        // skipped and a call at 10,600 shows the ad. interstitialAd must be set before this is
        // called.
        if (SystemClock.elapsedRealtime() - lastShowTime > 500L) {
            lastShowTime = SystemClock.elapsedRealtime();
            interstitialAd.show();
        }
    }

    public void distributeItems(List<AppInfo> paramList) {
        // A null list leaves the previous contents untouched.
        if (paramList == null) {
            return;
        }

        priorityItems.clear();
        appItems.clear();
        linkItems.clear();

        // Items with priority above zero go to priorityItems. Otherwise a system flag other than 2
        // sends the item to appItems. Flag 2 sends it to linkItems only when its name does not
        // start with "com.", so a flag-2 item named "com.example" lands in no list.
        for (AppInfo localAppInfo : paramList) {
            if (localAppInfo.getPriority() > 0) {
                priorityItems.add(localAppInfo);
            } else {
                if (localAppInfo.getSystemAppFlag() != 2) {
                    appItems.add(localAppInfo);
                } else if (!localAppInfo.getName().startsWith("com.")) {
                    linkItems.add(localAppInfo);
                }
            }
        }
    }
}
