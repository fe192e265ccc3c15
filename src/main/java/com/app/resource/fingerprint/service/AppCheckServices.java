/*
 * Runs a background app-lock monitor: a timer polls the foreground app every 200 ms and starts
 * LockViewService when that app is in the locked list and has not been unlocked. Each tick runs
 * checkTask → getCheckState → resolveState → getForegroundPackage and isPackageLocked, which write
 * matchedPackage and lastForegroundPackage. The previousAppLocked setting remembers the last app
 * locked, so the lock is shown once per visit and not on every tick. Screen-state broadcasts reset
 * that setting and drive CallReceiver's phone-call lock. The two overlay views are static, so any
 * caller shares them until onDestroy or clearLockViews drops them.
 */
package com.app.resource.fingerprint.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.unlock_app.AuthFingerPrintActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.donkihote.ilanguage.language.base.LBaseService;

import io.paperdb.Paper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppDataManager;
import unnamed.LockThemePreferences;
import unnamed.Logger;
import unnamed.ThemeUtils;
import unnamed.AppLockStore;
import unnamed.DebugLogger;
import unnamed.PermissionUtils2;
import unnamed.CollectionUtils;
import androidx.core.content.ContextCompat;

public class AppCheckServices extends LBaseService {
    public static final String TAG = "AppCheckServices";

    public static final String ACTION_START_FOREGROUND = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND = "ACTION_STOP_FOREGROUND_SERVICE";
    public static final String FINISH_NOW = "finish_now";

    public static final int NOTIFICATION_ID = 142;
    /**
     * Result codes from resolveState: idle leaves everything as it is, lock-required may show the
     * lock screen, and self hides any lock view.
     */
    private static final int STATE_IDLE = 90;
    private static final int STATE_LOCK_REQUIRED = 91;
    private static final int STATE_SELF = 92;
    public static long lastCheckTime = 0L;

    /**
     * Reloaded from settings on every tick, so a change to the locked list takes effect within one
     * 200 ms period.
     */
    public List<String> lockedPackages;

    /**
     * Inflated from the application context, so the static field does not hold on to this
     * service's context.
     */
    @SuppressLint("StaticFieldLeak")
    private static View lockOverlayView;

    @SuppressLint("StaticFieldLeak")
    private static View phoneLockOverlayView;

    private ActivityManager activityManager;
    private Context appContext = null;
    private Timer checkTimer;
    /**
     * The package seen on the last non-idle tick. resolveState compares it with the current one to
     * find when the user switches apps.
     */
    private String lastForegroundPackage;
    private ScreenStateReceiver screenStateReceiver;

    /**
     * Locked package that matched the current foreground app
     */
    public String matchedPackage = "";

    /**
     * A time or timezone change schedules a restart through AlarmManager and stops this instance,
     * so the timer is created again in a fresh onCreate.
     */
    private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())
                    || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                scheduleRestart();
                stopSelf();
            }
        }
    };

    /**
     * Reacts to this app's own broadcasts: a successful password reset hides the lock view, and a
     * show request locks matchedPackage again.
     */
    private BroadcastReceiver passwordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logDebug("AppCheckServices onReceive %s", intent.getAction());
            if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS")) {
                stopLockView();
            } else if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP")) {
                showLockScreen();
            }
        }
    };

    /**
     * Runs on the Timer's own thread and not on the main thread, so every call it makes must work
     * off the UI thread.
     */
    private TimerTask checkTask = new TimerTask() {
        @Override
        public void run() {
            // The check is skipped while settings are unavailable or the app lock is disabled; the
            // timer keeps ticking.
            if (AppCheckServices.this.getSettings() != null && AppCheckServices.this.getSettings().isAppLockEnabled()) {
                AppCheckServices appCheckServices = AppCheckServices.this;
                appCheckServices.lockedPackages = appCheckServices.getSettings().getLockedAppIds();
                switch (getCheckState()) {
                    case STATE_LOCK_REQUIRED /*91*/:
                        // String.matches reads the stored package as a regular expression that
                        // must cover all of matchedPackage. Staying in the same locked app
                        // therefore does not reopen the lock on each tick.
                        if (!AppCheckServices.this.matchedPackage.matches(AppCheckServices.this.getSettings().getPreviousAppLocked())) {
                            AppCheckServices.this.showLockScreen();
                            AppCheckServices.this.getSettings().setPreviousAppLocked(AppCheckServices.this.matchedPackage);
                            return;
                        }
                        return;
                    // Clearing previousAppLocked here means the next entry into a locked app
                    // counts as new and shows the lock again.
                    case STATE_SELF /*92*/:
                        AppCheckServices.this.stopLockView();
                        AppCheckServices.this.getSettings().setPreviousAppLocked("");
                        return;
                    case STATE_IDLE /*90*/:
                    default:
                        return;
                }
            }
        }
    };

    /**
     * Tracks the call state and, on screen on, screen off and user present, resets lock
     * bookkeeping and turns the phone-call lock on or off.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        public volatile boolean offHook = false;
        public volatile boolean ringing = false;

        public ScreenStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                DebugLogger.logError(action);
                if (!TextUtils.isEmpty(action)) {
                    // The call flags are refreshed only when READ_PHONE_STATE is granted;
                    // otherwise they keep their last values, which start as false.
                    if (PermissionUtils2.hasReadPhoneStatePermission(context)) {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
                        if (tm != null) {
                            int state = tm.getCallState();
                            if (state == TelephonyManager.CALL_STATE_IDLE) {
                                ringing = false;
                                offHook = false;
                            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                                offHook = true;
                                ringing = false;
                            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                                ringing = true;
                            }
                        }
                    }
                    // The relock reset is skipped during a call, so turning the screen on mid-call
                    // does not clear unlocked apps.
                    if ((action.equals(Intent.ACTION_SCREEN_ON) || action.equals(Intent.ACTION_BOOT_COMPLETED)) && !offHook && !ringing) {
                        onScreenOn();
                    }
                    // The phone-call lock is allowed again when the screen turns on and
                    // re-evaluated straight away. Screen off only sets the flag, and
                    // updateLockState then stops that lock.
                    if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                        CallReceiver.suppressLock = false;
                        CallReceiver.updateLockState(context);
                    }
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        CallReceiver.suppressLock = true;
                    }
                }
            }
        }

        /**
         * Resets lock bookkeeping after the screen turns on.
         */
        private void onScreenOn() {
            DebugLogger.logError("");
            int allowedTime = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
            // A stored timeout of -1 clears every unlock record, so every locked app asks again.
            // Any other value, with 0 as the default, keeps them.
            if (allowedTime == -1) {
                LockThemePreferences.getInstance(getApplicationContext()).setBooleanPref("KEY_APP_IS_UNLOCKED", false);
                AppLockStore.clearUnlockedTimes();
                AppLockStore.setAllAppUnlocked(false);
            }
            // Always cleared, so the app in front when the screen turns on is treated as a new
            // entry.
            AppDataManager.getInstance(getApplicationContext()).setPreviousAppLocked("");
        }
    }

    /**
     * Fetched on each call instead of cached; callers include the timer thread.
     */
    public AppDataManager getSettings() {
        return AppDataManager.getInstance(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLogger.logError("AppCheckServices - onCreate");
        appContext = getApplicationContext();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        getSettings().setPreviousAppLocked("");
        checkTimer = new Timer(TAG);
        // The first check runs 200 ms after creation and then every 200 ms until onDestroy cancels
        // the timer.
        checkTimer.schedule(checkTask, 200L, 200L);
        registerPasswordReceiver();
        registerScreenReceiver();
        registerTimeReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android O and later, startForeground is called at once because the service may have
        // been started with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
        // A null intent is what the system passes when it recreates this START_STICKY service, and
        // startGuardService sends no action before Android O unless a custom theme is enabled.
        if (intent == null || intent.getAction() == null) {
            if (getSettings().isAppLockEnabled()) {
                if (ThemeUtils.isCustomThemeEnabled()) {
                    startForegroundNotification();
                    ensureLockViews(this);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ensureLockViews(this);
                } else {
                    startForegroundNotification();
                    ensureLockViews(this);
                }
            } else {
                stopForegroundService();
                ensureLockViews(this);
            }
        } else {
            // c stays 65535 for an unknown action, becomes 0 only when the action equals
            // ACTION_START_FOREGROUND and 1 only when it equals ACTION_STOP_FOREGROUND. The hash
            // comparison just guards each equals call.
            String action = intent.getAction();
            char c = 65535;
            int hashCode = action.hashCode();
            if (hashCode != -1964342113) {
                if (hashCode == 1969030125 && action.equals(ACTION_STOP_FOREGROUND)) {
                    c = 1;
                }
            } else if (action.equals(ACTION_START_FOREGROUND)) {
                c = 0;
            }
            // A start request goes to the foreground only while the lock is enabled, a stop
            // request always stops the service, and any other action only makes sure the overlay
            // views exist.
            if (c != 0) {
                if (c == 1) {
                    stopForegroundService();
                    ensureLockViews(this);
                } else {
                    ensureLockViews(this);
                }
            } else if (getSettings().isAppLockEnabled()) {
                startForegroundNotification();
                ensureLockViews(this);
            } else {
                stopForegroundService();
                ensureLockViews(this);
            }
        }
        // Sticky, so the system restarts the service after killing it, and the null-intent branch
        // above then runs.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogger.logError("AppCheckServices - onDestroy");
        // Cancelling the timer ends the polling thread. Each unregister call matches a register
        // call in onCreate, and only the screen receiver has a null guard.
        checkTimer.cancel();
        checkTimer = null;
        unregisterReceiver(passwordReceiver);
        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
        }
        unregisterReceiver(timeChangeReceiver);
        // The running lock view is stopped before the shared views are dropped; getLockView
        // inflates new ones on its next call.
        stopLockView();
        lockOverlayView = null;
        phoneLockOverlayView = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * stopService runs only when LockViewService is listed as running, so calling this on every
     * self tick does little work.
     */
    public void stopLockView() {
        if (CollectionUtils.isServiceRunning(appContext, LockViewService.class)) {
            stopService(new Intent(appContext, LockViewService.class));
        }
    }

    /**
     * Returns the cached lock overlay view, inflating it on first use
     */
    public static View getLockView(Context context, boolean normalLockView) {
        // normalLockView picks the app-lock layout; false picks the phone-call layout. Each is
        // inflated once with no parent and then reused.
        if (normalLockView) {
            if (lockOverlayView == null) {
                lockOverlayView = LayoutInflater.from(context.getApplicationContext())
                        .inflate(R.layout.layout_lock_view, null);
            }
            return lockOverlayView;
        }

        if (phoneLockOverlayView == null) {
            phoneLockOverlayView = LayoutInflater.from(context.getApplicationContext())
                    .inflate(R.layout.layout_lock_view_phone, null);
        }

        return phoneLockOverlayView;
    }

    /**
     * Check if it is this service is running
     */
    public static boolean isRunning(Context context) {
        // Looks up this class by name in the running-service list.
        return isServiceRunning(context, AppCheckServices.class);
    }

    /**
     * Works out the tick's state from the current foreground package and updates the unlock
     * records as a side effect.
     */
    private int resolveState() {
        String currentForegroundPackage = getForegroundPackage(this, activityManager);
        // An empty package means no app came to the foreground in the last 10 seconds. If the
        // current app was unlocked, the record moves to the last package and nothing else changes.
        if (currentForegroundPackage.isEmpty()) {
            if (getSettings().isCurrentAppUnlocked()) {
                AppLockStore.markAppUnlocked(lastForegroundPackage);
            }
            return STATE_IDLE;
        } else if (isSettingsAllowed(currentForegroundPackage)) {
            return STATE_IDLE;
        } else {
            // This package id always returns STATE_SELF, which hides the lock view.
            if ("com.example.applock.fingerprint.pro".equals(currentForegroundPackage)) {
                return STATE_SELF;
            }
            if ("com.google.android.packageinstaller".equals(currentForegroundPackage)) {
                getSettings().markPackageInstallerSeen();
            }
            // If we're transitioning away from a locked package, mark it unlocked
            if (!currentForegroundPackage.equals(lastForegroundPackage) && getSettings().isCurrentAppUnlocked()) {
                AppLockStore.markAppUnlocked(lastForegroundPackage);
            }
            // Updated before the lock check, so the next tick compares with this package even when
            // it turns out to be locked.
            lastForegroundPackage = currentForegroundPackage;
            // Any package that is not locked also returns STATE_SELF, so moving to an unlocked app
            // hides the lock view and clears previousAppLocked.
            return isPackageLocked(lastForegroundPackage) ? STATE_LOCK_REQUIRED : STATE_SELF;
        }
    }

    public int getCheckState() {
        // Any exception while resolving becomes STATE_IDLE. An exception thrown out of a TimerTask
        // would end the Timer thread and stop all later checks.
        try {
            return resolveState();
        } catch (Exception ignored) {
            return STATE_IDLE;
        }
    }

    /**
     * Checks if this service can draw on the top of another apps
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean canDrawOverlay() {
        // Below Android M, overlay permission comes with the install, so this is always true
        // there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(appContext);
    }

    /**
     * Checks if Settings can be allowed to run
     */
    private boolean isSettingsAllowed(String currentClassName) {
        // Settings is let through only while the device-admin screen flag is set. Any other
        // package, or Settings without the flag, clears the flag, so it lasts for one Settings
        // visit.
        if ("com.android.settings".equals(currentClassName) && getSettings().isDeviceAdminScreenShowing()) {
            return true;
        }
        setLockSuspended(appContext, false);
        return false;
    }

    /**
     * Matches by the fully qualified class name against every running service the ActivityManager
     * reports.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if this current foreground class name is required lock
     */
    private boolean isPackageLocked(String packageName) {
        boolean locked = false;
        // A package already marked unlocked in AppLockStore is never searched in the list, so it
        // counts as not locked.
        if (!AppLockStore.isAppUnlocked(packageName)) {
            for (int i = 0; lockedPackages != null && i < lockedPackages.size(); i++) {
                if (packageName.equals(lockedPackages.get(i))) {
                    matchedPackage = lockedPackages.get(i);
                    locked = true;
                    break;
                }
            }
        }

        // Every package that is not locked, whether listed or not, is recorded as unlocked and
        // marks the current app unlocked.
        if (!locked) {
            getSettings().setCurrentAppUnlocked(true);
            AppLockStore.markAppUnlocked(packageName);
        }

        return locked;
    }

    /**
     * Register time receiver
     */
    private void registerTimeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeChangeReceiver, filter);
    }

    /**
     * Inflates whichever of the two shared overlay views is still missing, using the same layouts
     * as getLockView.
     */
    private static void ensureLockViews(Context context) {
        if (lockOverlayView == null) {
            lockOverlayView = LayoutInflater.from(context.getApplicationContext())
                    .inflate(R.layout.layout_lock_view, null);
        }
        if (phoneLockOverlayView == null) {
            phoneLockOverlayView = LayoutInflater.from(context.getApplicationContext())
                    .inflate(R.layout.layout_lock_view_phone, null);
        }
    }

    /**
     * Register password receiver
     */
    private void registerPasswordReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS");
        filter.addAction("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP");
        // The receiver is not exported (below Android 13 a signature permission guards it), so only
        // this app's own broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(passwordReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(passwordReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        screenStateReceiver = new ScreenStateReceiver();
        registerReceiver(screenStateReceiver, filter);
    }

    /**
     * Drops both shared views without removing them from any window. The next getLockView or
     * ensureLockViews call inflates new ones.
     */
    public static void clearLockViews() {
        lockOverlayView = null;
        phoneLockOverlayView = null;
    }

    public void scheduleRestart() {
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Schedules a one-shot start of this service through a PendingIntent with request code
        // 1001.
        mgr.set(AlarmManager.ELAPSED_REALTIME, 1000L, PendingIntent.getService(getApplicationContext(), 1001, new Intent(getApplicationContext(), AppCheckServices.class), PendingIntent.FLAG_ONE_SHOT));
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.logError("onTaskRemoved");
        scheduleRestart();
        super.onTaskRemoved(rootIntent);
    }

    public static void setLockSuspended(Context context, boolean setSuspended) {
        AppDataManager.getInstance(context).setDeviceAdminScreenShowing(setSuspended);
    }

    /**
     * Lock the apps that requires lock
     */
    public void showLockScreen() {
        // Marks the current app locked and records which package the lock screen is for before
        // that screen starts.
        getSettings().setCurrentAppUnlocked(false);
        AppDataManager.getInstance(appContext).setAppIdNeedLock(matchedPackage);
        // Any running lock view is stopped first, so the new one starts fresh for matchedPackage.
        stopLockView();
        // Without overlay permission, nothing is shown, but the settings above are still updated.
        if (canDrawOverlay()) {
            Intent intent = new Intent(appContext, LockViewService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextCompat.startForegroundService(appContext, intent);
        }
    }

    private void startForegroundNotification() {
        Intent emptyIntent = new Intent();
        // Tapping the notification body sends an empty intent; only the view with id notification
        // in the custom layout opens StartupActivity.
        PendingIntent startAppPendingIntent = PendingIntent.getActivity(this, 0, emptyIntent, 0);

        Intent intent = new Intent(this, StartupActivity.class);

        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);

        //Create Small view
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        remoteViews.setOnClickPendingIntent(R.id.notification, pIntent);

        Notification.Builder builder = new Notification.Builder(this).setSound(null).setSmallIcon(R.drawable.ic_notif)
                .setContentIntent(startAppPendingIntent).setContent(remoteViews);

        // Channels exist only from Android O. Creating one that already exists with the same id
        // does not add a second channel, so calling this on each start command is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = "app_lock_checking";
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId,
                    "AppLock Checking Service", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);

            builder.setChannelId(notificationChannelId);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.getClass();
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        startForeground(NOTIFICATION_ID, notification);
    }

    public static void startGuardService(Context context) {
        // When ThemeUtils.isFeatureLocked() returns true, the service is not started at all.
        if (!ThemeUtils.isFeatureLocked()) {
            Intent intent = new Intent(context, AppCheckServices.class);
            // Without the action, onStartCommand takes the null-intent branch, which on older
            // versions without a custom theme skips the notification.
            if (ThemeUtils.isCustomThemeEnabled() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(ACTION_START_FOREGROUND);
            }
            ContextCompat.startForegroundService(context, intent);
        }
    }

    /**
     * Removes the notification and ends the service, which leads to onDestroy.
     */
    private void stopForegroundService() {
        stopForeground(true);
        stopSelf();
    }

    /**
     * Returns the package of the app in front, or "" when none can be found.
     */
    public String getForegroundPackage(Context appContext, ActivityManager activityManager) {
        String topPackageName = "";
        // Below Lollipop, the top task is read directly; from Lollipop on, it comes from usage
        // events, which need usage-access permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            if (runningTaskInfoList == null || runningTaskInfoList.isEmpty()) {
                return "";
            }
            topPackageName = runningTaskInfoList.get(0).topActivity.getPackageName();
        } else {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) appContext.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            // Only the last 10 seconds are searched. For example, with A at t−8 s and B at t−2 s
            // it returns B, but a user who has stayed in one app for more than 10 s gives "".
            long beginTime = endTime - 10000;

            UsageEvents.Event event = new UsageEvents.Event();
            UsageEvents usageEvents = mUsageStatsManager.queryEvents(beginTime, endTime);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                // Events from AuthFingerPrintActivity are skipped, so the lock screen itself never
                // counts as the foreground app and hides the app it covers.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND &&
                        !event.getClassName().endsWith(AuthFingerPrintActivity.class.getSimpleName())) {
                    topPackageName = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(topPackageName)) {
                return topPackageName;
            }
        }
        return topPackageName;
    }
}
