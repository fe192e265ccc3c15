/*
 * Collects the apps that appear in the launcher off the main thread and hands the list to an
 * OnAppsLoadedListener. doInBackground runs loadAppsInBackground, which builds the list in
 * loadLauncherApps; onPostExecute then passes the result to notifyListener on the main thread.
 * Each launcher activity becomes an AppInfo through AppLockHelper.toAppEntry. This app and the
 * default dialer are left out of the loop, and the dialer entry from DefaultAppResolver is
 * appended at the end.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * should be used if need load apps as asynctask
 *
 */
public class AppListLoadTask extends AsyncTask<Void, Void, ArrayList<AppInfo>> {

    private static final String TAG = "GetInstalledAppTask";
    /**
     * Used on the worker thread for the PackageManager and for this app's own package name.
     */
    private Context context;
    /**
     * May be null, in which case the loaded list is dropped.
     */
    private OnAppsLoadedListener listener;

    public AppListLoadTask(Context context, OnAppsLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    //region Lifecycle methods and AsyncTask overrides
    //-----------------------------------------------------------
    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public ArrayList<AppInfo> doInBackground(Void... params) {
        // Runs on a worker thread; the params are not used.
        return loadAppsInBackground(params);
    }

    @Override
    public void onProgressUpdate(Void... values) {
        updateProgress(values);
    }

    @Override
    public void onPostExecute(ArrayList<AppInfo> result) {
        // Runs on the main thread, so the listener is called there.
        notifyListener(result);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }
    //endregion

    //region Internal Helper Methods
    //-----------------------------------------------------------


    private boolean containsPackage(List<AppInfo> source, String packageName) {
        // Linear scan comparing each entry's app id with the given package name.
        for (AppInfo app : source) {
            if (app.getAppId().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<AppInfo> loadInstalledApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        try {
            final PackageManager pm = context.getPackageManager();
            List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
            if (installedPackages == null || installedPackages.isEmpty()) {
                return apps;
            }
            for (int i = 0; i < installedPackages.size(); ++i) {
                final PackageInfo packageInfo = installedPackages.get(i);

                try {
                    // Skip this app itself and the default dialer, which is added separately below
                    boolean shouldFilterPackage = context.getPackageName().equals(packageInfo.packageName) || DefaultAppResolver.isDefaultDialer(packageInfo.packageName);
                    if (shouldFilterPackage) {
                        continue;
                    }
                    apps.add(AppLockHelper.toAppEntry(pm, packageInfo));
                } catch (Exception e) {
                    Logger.logDebug(e.getMessage());
                    e.printStackTrace();
                }
            }
            apps.add(DefaultAppResolver.getDialerAppInfo(pm));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apps;
    }

    private ArrayList<AppInfo> loadLauncherApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        try {
            final PackageManager pm = context.getPackageManager();
            // MAIN plus LAUNCHER matches the activities a home screen lists, so apps without a
            // launcher entry are not included.
            final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            // One ResolveInfo comes back per launcher activity, so a package with two such
            // activities yields two entries unless filtered below.
            List<ResolveInfo> resolveInfo = pm.queryIntentActivities(mainIntent, PackageManager.GET_META_DATA);
            if (resolveInfo == null || resolveInfo.isEmpty()) {
                return apps;
            }
            for (int i = 0; i < resolveInfo.size(); ++i) {
                ResolveInfo currentResolveInfo = resolveInfo.get(i);

                // The try is per entry, so a package that fails to convert is logged and skipped
                // while the rest still load.
                try {
                    // The dialer is skipped here because it is appended once after the loop.
                    boolean shouldFilterPackage = context.getPackageName().equals(currentResolveInfo.activityInfo.packageName) || DefaultAppResolver.isDefaultDialer(currentResolveInfo.activityInfo.packageName);
                    if (shouldFilterPackage) {
                        continue;
                    }

                    AppInfo appEntry = AppLockHelper.toAppEntry(pm, currentResolveInfo);

                    // Only the settings package is deduplicated. Example: two settings launcher
                    // activities produce one entry, the first seen.
                    boolean settingsPackageAlreadyExists = KnownPackages.SETTINGS_PACKAGE.equals(appEntry.getAppId()) && containsPackage(apps, KnownPackages.SETTINGS_PACKAGE);
                    if (!settingsPackageAlreadyExists) {
                        apps.add(appEntry);
                    }
                } catch (Exception e) {
                    Logger.logDebug(e.getMessage());
                    e.printStackTrace();
                }
            }
            // Appended whether or not the dialer has a launcher activity; skipped only when an
            // exception reaches the outer catch first.
            apps.add(DefaultAppResolver.getDialerAppInfo(pm));

        } catch (Exception e) {
            Logger.logDebug(e.getMessage());
            e.printStackTrace();
        }
        // Never null; empty when the query finds nothing, or partial when it fails midway.
        return apps;
    }

    private boolean isSystemSignedPackage(final PackageManager pm, String packageName) {
        try {
            final PackageInfo appPkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (appPkgInfo != null && (appPkgInfo.signatures != null)) {
                final Signature systemSignature = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES).signatures[0];
                if (systemSignature.equals(appPkgInfo.signatures[0])) {
                    return true;
                }
            }
        } catch (final PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    private void sortAppsByName(ArrayList<AppInfo> apps) {
        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo a, AppInfo b) {
                return a.getName().compareTo(b.getName());
            }
        });
    }
    //endregion


    //region Public Helper Methods
    /**
     * method allows for calling loadAppsInBackground directly without using AsyncTask mechanisms
     */
    public ArrayList<AppInfo> loadAppsInBackground(Void... params) {
        // Public so callers can load synchronously on their own thread; params are ignored and
        // only launcher apps are returned.
        ArrayList<AppInfo> apps = loadLauncherApps();
        return apps;
    }

    /**
     * When called directly rather than from onPostExecute, the listener runs on the caller's
     * thread.
     */
    public void notifyListener(ArrayList<AppInfo> result) {
        super.onPostExecute(result);
        if (listener != null) {
            listener.onAppsLoaded(result);
        }
    }

    public void updateProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    //endregion

    public interface OnAppsLoadedListener {
        /**
         * Receives the loaded list, which loadLauncherApps never returns as null.
         */
        void onAppsLoaded(ArrayList<AppInfo> result);
    }
}
