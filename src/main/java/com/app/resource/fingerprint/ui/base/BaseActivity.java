/*
 * Shared base for the app's screens: it gates screens behind an unlock screen, wires up receivers,
 * shows toasts and dialogs, and schedules background work. The gate runs on the internalNavigation
 * flag. startActivity, startActivityForResult and finish set it when the next screen belongs to
 * this app. onStop arms needsUnlock when the screen was left any other way, and onResume then
 * opens the unlock screen and disarms. onCreate registers a context receiver for the clear and
 * finish actions and a local receiver for kill or recreate requests, and onDestroy unregisters
 * both. restartApp, killApp and the scheduling methods act on the whole app, not just this screen.
 */
package com.app.resource.fingerprint.ui.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.transition.Fade;
import android.transition.Slide;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.service.AlarmReceiver;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.service.MyJobService;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.donkihote.ilanguage.language.base.LBaseSupportActivity;

import io.paperdb.Paper;

import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.AppLockStore;
import unnamed.AppUiUtils;
import unnamed.AppUtils;
import unnamed.ContextView;
import unnamed.DateUtils;
import unnamed.DeviceAdminHelper;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Trigger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger;
import timber.log.Timber;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.firebase.jobdispatcher.RetryStrategy;
import unnamed.ThemeManager;
import unnamed.ThemeUtils;

public abstract class BaseActivity extends LBaseSupportActivity implements ContextView {

    /**
     * The one AlertDialog this screen shows at a time; showRestartDialog calls dismissDialog on
     * the previous one before replacing it.
     */
    protected AlertDialog dialog;
    /**
     * cancelCountdown stops this timer and drops the reference, so calling it twice is harmless.
     */
    public CountDownTimer countdownTimer;
    protected boolean restoredFromState;
    /**
     * Registered in onCreate for the clear-data and finish-app actions and routed to handleIntent,
     * which subclasses may override.
     */
    public BroadcastReceiver intentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }
    };
    private Toast toast;
    /**
     * Set to true once this screen starts another screen of this app or finishes itself. onStop
     * reads it to decide whether leaving needs an unlock on return, and onResume resets it to
     * false when no unlock is due.
     */
    private boolean internalNavigation;
    /**
     * When true, dispatchTouchEvent hides the soft keyboard after a tap outside a focused
     * EditText; onCreate turns it on.
     */
    private boolean hideKeyboardOnTouch;
    /**
     * Device-admin prompt, kept so showDeviceAdminDialog does not stack a second copy and
     * onDestroy can dismiss it.
     */
    private MaterialDialog confirmDialog;
    /**
     * Armed by onStop when the screen was left without internal navigation, and disarmed by
     * onResume once the unlock screen is launched.
     */
    private boolean needsUnlock = false;
    /**
     * Computed per instance from the runtime class, so each subclass gets its own name for the
     * Timber tag.
     */
    protected final String simpleName = this.getClass().getSimpleName();

    /**
     * Listens on the local broadcast bus for the kill-all action. A true recreate extra rebuilds
     * this screen in place; anything else, including a missing extra, closes the app's task.
     */
    protected BroadcastReceiver killReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getBooleanExtra("com.example.applock.fingerprint.pro.RE_CREATE_ACTIVITY", false)) {
                BaseActivity.this.recreate();
            } else {
                killApp();
            }
        }
    };

    /**
     * Cancelling and dropping the last toast makes a new message replace the one on screen instead
     * of queuing behind it.
     */
    private void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Fallback for scheduleFirebaseJob: a repeating wake-up alarm to AlarmReceiver that fires
     * first right away, then once per default timeout.
     */
    private void scheduleAlarm() {
        try {
            AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent mIntent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                    999,
                    mIntent,
                    0);

            long intervalTime = AppUiUtils.getDefaultTimeout();

            if (mAlarmManager != null) {
                // Cancelling the matching pending intent first means a repeated call replaces the
                // alarm rather than adding a second one.
                mAlarmManager.cancel(pendingIntent);
            }

            mAlarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    intervalTime,
                    pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either a locked feature or an enabled theme is enough to make new screens secure.
     */
    private boolean needsLockScreen() {
        return ThemeUtils.isFeatureLocked() || ThemeUtils.isThemeEnabled();
    }

    private boolean isOpeningAds() {
        return AppComponents.getInstance().getPreferences().getBoolean("IS_OPENING_ADS");
    }

    /**
     * These two screens never arm or launch the unlock screen and do not record the last-use time.
     */
    private boolean isExemptActivity() {
        return this instanceof StartupActivity || this instanceof ForgotPassActivity;
    }

    private void markNeedsUnlock() {
        needsUnlock = true;
    }

    private void enableSecureScreen() {
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void setOpeningAds(boolean status) {
        AppComponents.getInstance().getPreferences().putBoolean("IS_OPENING_ADS", status);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupTransitions() {
        // Content transitions must be requested before the window gets content, so this has to run
        // ahead of setContentView; the fade in and the slide out each last one second.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        Fade mFadeTransition = new Fade();
        mFadeTransition.setDuration(DateUtils.secondsToMillis(1));
        getWindow().setEnterTransition(mFadeTransition);
        Slide mSlideTransition = new Slide();
        mSlideTransition.setDuration(DateUtils.secondsToMillis(1));

        getWindow().setExitTransition(mSlideTransition);
    }

    /**
     * Both dialog buttons end here. The positive one reads cancel, so only the negative one
     * requests admin. Marking internal navigation keeps a return from the device-admin screen from
     * arming the unlock screen.
     */
    public final void onDeviceAdminDialogAction(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (which == DialogAction.NEGATIVE) {
            DeviceAdminHelper.getInstance().requestAdmin(BaseActivity.this);
            setInternalNavigation(true);
        }
    }

    public void showToast(String message) {
        Timber.d("show toast: %s", message);
        cancelToast();

        // The application context keeps the toast from holding on to this activity.
        toast = Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToastResource(int strResId) {
        showToast(this.getString(strResId));
    }

    public void registerKillReceiver() {
        // Local broadcasts stay inside the process; onDestroy removes this registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(killReceiver, new IntentFilter("com.example.applock.fingerprint.pro.KILL_ALL_ACTIVITY"));
    }

    @SuppressLint("ObsoleteSdkInt")
    public void killApp() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                finishAffinity();
            else {
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The dialog cannot be cancelled and has one button, so the only way out is confirming, which
     * restarts the app.
     */
    public void showRestartDialog() {
        dismissDialog();
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_disable_app_lock)
                .setMessage(getString(R.string.restart_app_message))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        restartApp();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {    // Hide keyboard
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText && hideKeyboardOnTouch) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Maps the raw screen point into the coordinates of the focused view's parent, where
            // getLeft and getRight live. For a view at screen x 100 with left 20, a tap at raw x
            // 50 gives 50 + 20 - 100 = -30, which is left of 20 and counts as outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Only the finger lift acts, so a gesture that ends inside the field keeps the
            // keyboard open.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w
                    .getBottom())) {
                try {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                    // Any error while hiding is ignored, and the dispatch result is still
                    // returned.
                    imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ex) {
                }
            }
        }
        return ret;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isReadyForUse() {
        // Fingerprint unlock is offered only when the device reports fingerprints ready and
        // ThemeManager has the option turned on.
        return FingerprintChecker.getFingerprintStatus(this) == FingerprintStatus.READY_FOR_USE
                && ThemeManager.getInstance().isFingerprintEnabled(this);
    }

    @Override
    public Context getContext() {
        return BaseActivity.this;
    }

    @Override
    public void finish() {
        super.finish();
        // Finishing counts as internal navigation, so the onStop that follows does not arm the
        // unlock screen.
        setInternalNavigation(true);
    }

    public BaseApplication getBaseApplication() {
        return BaseApplication.getInstance();
    }

    public AppDataManager getSettingsHelper() {
        return AppDataManager.getInstance(this.getApplicationContext());
    }

    public ThemeManager getLockManager() {
        return ThemeManager.getInstance();
    }

    public void handleIntent(Intent intent) {
        // With no extras, the action decides between clearing data and finishing. With any extras,
        // the action is ignored and only the finish key counts, so a clear action that carries
        // extras does nothing.
        if (intent.getExtras() == null) {
            if ("INTENT_ACTION_CLEAR_APPLOCK_DATA".equals(intent.getAction())) {
                clearAppData();
            } else if ("INTENT_ACTION_REQUEST_FINISH_APP".equals(intent.getAction())) {
                finish();
            }
        } else if (intent.getExtras().containsKey("EXTRA_KEY_FINISH_ACTIVITY")) {
            finish();
        }
    }

    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public boolean shouldLockOnResume() {
        // An unlock is due only if onStop armed one and no unlock session is active right now.
        return needsUnlock && !AppLockStore.isSessionActive();
    }

    public boolean isConfigured() {
        return AppComponents.getInstance().getConfigManager().isConfigured(this);
    }

    public void restartApp() {
        Intent mStartActivity = new Intent(this, StartupActivity.class);
        // Relaunches through StartupActivity with the language-restart extra. An alarm fires the
        // launch 100 ms from now, then killApp closes the current task.
        mStartActivity.putExtra("RESTART_APP_BY_CHANGE_LANGUAGE", true);
        // A random request code from 0 to 99999, together with FLAG_CANCEL_CURRENT, makes each
        // restart build a new pending launch.
        int mPendingIntentId = (int) (Math.random() * 100000);
        PendingIntent mPendingIntent = PendingIntent.getActivity(this,
                mPendingIntentId,
                mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Plain RTC is not a wake-up alarm, so the relaunch waits if the device is asleep.
        mgr.set(AlarmManager.RTC,
                System.currentTimeMillis() + 100,
                mPendingIntent);
        killApp();
    }

    public Class<? extends Activity> getHomeActivityClass() {
        // The light theme uses MainHomeActivity as home; any other theme uses MainActivity.
        return ThemeUtils.isLightTheme() ? MainHomeActivity.class : MainActivity.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked once at creation, so a change to the lock or theme settings only affects screens
        // created afterwards.
        if (needsLockScreen()) {
            enableSecureScreen();
        }

        // Tags the next Timber log call on this thread with the runtime class name.
        Timber.tag(simpleName);

        // enabled hide touch event by default
        hideKeyboardOnTouch = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("INTENT_ACTION_CLEAR_APPLOCK_DATA");
        filter.addAction("INTENT_ACTION_REQUEST_FINISH_APP");

        // Goes through the overridden registerReceiver, so the receiver is not exported.
        registerReceiver(intentReceiver, filter);
        registerKillReceiver();

    }

    /**
     * By default, clearing data just closes this screen; subclasses can override it to do more.
     */
    public void clearAppData() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing before the window goes away avoids a leaked-window error from a prompt that
        // is still open.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // The unregisterReceiver override swallows the error if this receiver was never registered
        // or is already gone.
        unregisterReceiver(intentReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(killReceiver);
    }

    public void onAppResumeHook() { }

    @Override
    public void onResume() {
        super.onResume();
        // The armed unlock and the enabled feature are both required. Otherwise this was a normal
        // resume, and the navigation flag is reset for the next stop.
        if (shouldLockOnResume() && AppUtils.isFeatureEnabled()) {
            if (!isExemptActivity()) {
                Intent mIntent = new Intent(BaseActivity.this, UnlockAppOnResume2Activity.class);
                // SINGLE_TOP reuses an unlock screen that is already on top instead of stacking
                // another.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            }

            // The unlock is disarmed here, and startActivity marks the unlock screen as internal
            // navigation. Together these stop the coming onStop and the next onResume from opening
            // it again.
            clearPendingUnlock();
        } else {
            setInternalNavigation(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the last-use time for every non-exempt screen, whether or not the user is
        // leaving the app.
        if (!isExemptActivity())
            Paper.book()
                    .write("KEY_LAST_TIME_USED_APP",
                            System.currentTimeMillis());

        // leaving without internal navigation requires unlocking on return
        if (!internalNavigation && AppUtils.isFeatureEnabled() && !isExemptActivity()) {
            markNeedsUnlock();
        }
        // The opening-ads flag is reset on every stop, wherever navigation went.
        setOpeningAds(false);

    }

    // falls back to a repeating alarm when the job cannot be scheduled
    public void scheduleFirebaseJob() {
        try {
            // While the feature is locked, nothing is scheduled, not even the alarm fallback.
            if (!ThemeUtils.isFeatureLocked()) {
                Logger.logDebug("FirebaseDispaster using: ");
                FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
                // A recurring job that replaces any earlier one with the same tag, runs 25 to 30
                // seconds out (toSeconds on seconds leaves the values unchanged) and retries with
                // exponential backoff.
                dispatcher.schedule(dispatcher.newJobBuilder()
                        .setService(MyJobService.class)
                        .setTag("MyJobService")
                        .setRecurring(true)
                        .setReplaceCurrent(true)
                        .setConstraints(2)
                        .setTrigger(
                                Trigger.executionWindow((int)TimeUnit.SECONDS.toSeconds(25),
                                        (int)TimeUnit.SECONDS.toSeconds(30))
                        )
                        .setRetryStrategy(
                                RetryStrategy.DEFAULT_EXPONENTIAL
                        )
                        .build());
            }
        } catch (Exception e) {
            // Any exception while building or scheduling the job switches to the repeating alarm.
            scheduleAlarm();
        }
    }

    public void showDeviceAdminDialog() {
        // Skipped while a prompt is already showing, so repeated calls do not stack dialogs.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new MaterialDialog.Builder(this)
                    .title(R.string.ad_dialog_title)
                    .content(R.string.ad_dialog_content)
                    .positiveText(R.string.cancel)
                    .negativeText(R.string.ad_dialog_negative)
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            BaseActivity.this.onDeviceAdminDialogAction(dialog, which);
                        }
                    })
                    .build();
            try {
                // A failed show is ignored; confirmDialog then stays set but not showing, so the
                // next call builds a fresh one.
                confirmDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void setHideKeyboardOnTouch(@SuppressWarnings("SameParameterValue") boolean hideKeyboardOnTouch) {
        this.hideKeyboardOnTouch = hideKeyboardOnTouch;
    }

    @SuppressWarnings("deprecation")
    public void setViewBackground(View view, Drawable drawable) {
        // A null view is ignored; below API 16 only the deprecated setter exists.
        if (view == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public void setInternalNavigation(@SuppressWarnings("SameParameterValue") boolean internalNavigation) {
        this.internalNavigation = internalNavigation;
    }

    @Override
    public void startActivity(Intent intent) {
        // Every screen started here is kept out of recents, including those started through
        // openActivity, navigateAndFinish and startNewTask. The flag is added to the caller's own
        // intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        super.startActivity(intent);
        // Only explicit intents whose class name contains the app package count as internal.
        // Implicit intents have no component, so leaving through one arms the unlock on return.
        if (intent.getComponent() != null && intent.getComponent().getClassName()
                .contains("com.app.resource.fingerprint")) {
            setInternalNavigation(true);
        }
    }

    public void navigateAndFinish(Class<? extends Activity> cls) {
        // The start and the finish both mark internal navigation, so closing this screen on the
        // way to the next does not arm the unlock.
        startActivity(new Intent(this, cls));
        finish();
    }

    public void startNewTask(Class<? extends Activity> cls) {
        Intent intent = new Intent(this, cls);
        // Clears the current task and starts the target as its root, still through the overridden
        // startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Unlike startActivity, this adds no exclude-from-recents flag; the internal-navigation
        // rule is the same.
        super.startActivityForResult(intent, requestCode);
        if (intent.getComponent() != null && intent.getComponent().getClassName()
                .contains("com.app.resource.fingerprint")) {
            setInternalNavigation(true);
        }
    }

    public void openActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startAppCheck() {
        AppCheckServices.startGuardService(this);
    }

    public void clearPendingUnlock() {
        needsUnlock = false;
    }

    /**
     * The activities' receivers hear only this app: not exported, and below Android 13 guarded by
     * a signature permission.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        // Package x gives the permission x.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, and the null
        // handler makes onReceive run on the main thread.
        return super.registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            super.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
