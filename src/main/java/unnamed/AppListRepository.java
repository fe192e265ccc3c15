/*
 * Keeps the list of installed apps in memory and mirrors it to the InstalledAppDao database,
 * running database work on AsyncTask's thread pool. saveAppListAsync replaces the in-memory list
 * at once and writes a copy in the background. loadAppsFromDatabase reads the database in the
 * background and installs the result only if no save happened since the call. loadAppsWithTimeout
 * lets callers wait for the list by polling it. The save and load paths update appList while
 * holding this object's monitor.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.Nullable;

/**
 * repository class that holds the list of installed applications
 * and saves / restores it through the app database
 *
 */
public class AppListRepository {

    private final String TAG = getClass().getSimpleName();
    private static AppListRepository instance;
    private Context context;

    /**
     * Volatile so a list set on a worker thread is seen by other threads, such as the polling
     * timer; null until a load or save supplies one.
     */
    public volatile List<AppInfo> appList;
    /**
     * Timer from the latest loadAppsWithTimeout call; each call replaces it.
     */
    public CountDownTimer loadTimer;

    //region Constructor & Singleton Methods
    public AppListRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppListRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AppListRepository(context);
        }
        return instance;
    }
    //endregion

    //region Basic Getter / Setter Methods
    public List<AppInfo> getAppList() {
        return appList;
    }

    public void loadAppsWithTimeout(final ResultCallback<List<AppInfo>> callback) {
        // polls every 200 ms for up to 10 s until the list is available
        loadTimer = new CountDownTimer(10000L, 200L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (appList != null) {
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                callback.onResult(appList);
                cancel();
            }
        };

        // An available list is delivered synchronously and no timer is started.
        if (appList == null) {
            loadTimer.start();
        } else {
            callback.onResult(appList);
        }

    }

    public InstalledAppDao getDatabase() {
        return InstalledAppDao.getDaoInstance(context);
    }
    //endregion

    public void loadAppsFromDatabase() {
        // A save that comes after this call is newer than what the database holds now.
        final List<AppInfo> before = appList;
        final AsyncTask<Void, Void, List<AppInfo>> task = new AsyncTask<Void, Void, List<AppInfo>>() {

            @Override
            public List<AppInfo> doInBackground(Void... params) {
                return loadInBackground(params);
            }

            public List<AppInfo> loadInBackground(Void... params) {
                List<AppInfo> loaded = getDatabase().getAllApps();
                // Compared by reference: if saveAppListAsync stored a list after this load began,
                // the older database contents are discarded. Example: called with appList null, a
                // save then sets list L, the read completes and finds L rather than null, so L
                // stays.
                synchronized (AppListRepository.this) {
                    if (appList == before) {
                        appList = loaded;
                    }
                }
                // Nothing consumes this return value; callers see the result only through appList.
                return loaded;
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void saveAppList(final List<AppInfo> appList) {
        saveAppListAsync(appList, null);
    }

    public void saveAppListAsync(final List<AppInfo> appList, @Nullable final ResultCallback<Boolean> callback) {
        synchronized (this) {
            // Set under the same lock the load path checks, so a load still in flight will not
            // overwrite it.
            this.appList = appList;
        }
        // The copy is what gets written, so later changes to the list do not alter the saved
        // contents; null stays null.
        final List<AppInfo> snapshot = appList == null ? null : new ArrayList<>(appList);

        final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                return saveInBackground(params);
            }

            public Void saveInBackground(Void... params) {
                getDatabase().replaceAll(snapshot);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                onSaveComplete(result);
            }

            public void onSaveComplete(Void result) {
                super.onPostExecute(result);
                // Runs on the main thread after the write returns and always reports true; onError
                // is never called on this path.
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Clears and refills the current list object in place, creating one if needed, so holders of a
     * reference from getAppList see the new contents; nothing is written to the database.
     */
    public void setAppList(List<AppInfo>... sources) {
        if (appList == null) {
            appList = new ArrayList<>();
        }
        appList.clear();
        for (List<AppInfo> list : sources) {
            appList.addAll(list);
        }
    }

}
