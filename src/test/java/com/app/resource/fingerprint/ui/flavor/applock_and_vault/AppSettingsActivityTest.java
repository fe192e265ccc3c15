package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.idle;
import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.settings.preventuninstall.SampleDeviceAdminReceiver;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.settings.view.ConfirmRatingDialogFragment;
import com.app.resource.fingerprint.ui.settings.view.IntruderCountChooserDialogFragment;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.paperdb.Paper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppLockHelper;
import unnamed.AppLockStore;
import unnamed.AutoLockTimeOutDialogFragment;
import unnamed.LockThemePreferences;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.custom.navigationdrawer.NavigationItem;
import com.app.resource.fingerprint.ui.settings.SettingsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import unnamed.AppDataManager;
import unnamed.ThemeManager;

/** The settings screen the home screen's settings button opens: each row's switch shows and stores its value. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    private AppSettingsActivity openFromHome() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        home.findViewById(R.id.btn_settings).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    private static NavigationItem item(AppSettingsActivity a, int id) {
        return (NavigationItem) a.findViewById(id);
    }

    /** Taps a row as a user does, a second before the next tap. */
    private static boolean click(AppSettingsActivity a, int id) {
        item(a, id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return item(a, id).isSwitchChecked();
    }

    /** The guard service started the way the app starts it: true when it keeps running. */
    private boolean guardServiceRuns() {
        AppCheckServices.startGuardService(app);
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<AppCheckServices> c = Robolectric.buildService(AppCheckServices.class, started).create()
                .startCommand(0, 1);
        boolean runs = !shadowOf(c.get()).isStoppedBySelf();
        c.destroy();
        return runs;
    }

    private ShadowFingerprintManager fingerprint() {
        return Shadow.extract(app.getSystemService(FingerprintManager.class));
    }

    @Test
    public void switchesStoreTheirValues() {
        fingerprint().setIsHardwareDetected(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.PROCESS_OUTGOING_CALLS);
        AppSettingsActivity a = openFromHome();
        AppDataManager data = AppDataManager.getInstance(app);
        assertTrue(((TextView) a.findViewById(R.id.tv_version)).getText().toString().endsWith("1.1"));

        // App lock: turning it off asks first; confirming stores it and the guard service then stops itself.
        assertTrue(item(a, R.id.item_settings_enable_applock).isSwitchChecked());
        click(a, R.id.item_settings_enable_applock);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(data.isAppLockEnabled());
        assertFalse(item(a, R.id.item_settings_enable_applock).isSwitchChecked());
        assertFalse(guardServiceRuns());
        assertTrue(click(a, R.id.item_settings_enable_applock));
        assertTrue(data.isAppLockEnabled());
        assertTrue(guardServiceRuns());

        assertTrue(click(a, R.id.item_settings_ask_lock_new_app));
        assertTrue(data.isNewAppInstallLockAsked());

        boolean visible = ThemeManager.getInstance().isPatternVisible(app);
        assertEquals(!visible, click(a, R.id.item_settings_visible_pattern));
        assertEquals(!visible, ThemeManager.getInstance().isPatternVisible(app));

        assertTrue(click(a, R.id.item_settings_lock_incoming_call));
        assertTrue(data.isAppInCommingCall());
        assertFalse(click(a, R.id.item_settings_lock_incoming_call));
        assertFalse(data.isAppInCommingCall());

        // Fingerprint with no finger enrolled: the dialog asks, and cancelling stores off.
        assertTrue(click(a, R.id.item_settings_use_finger_print));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(item(a, R.id.item_settings_use_finger_print).isSwitchChecked());
        assertFalse(ThemeManager.getInstance().isFingerprintEnabled(app));
        fingerprint().setDefaultFingerprints(1);
        assertTrue(click(a, R.id.item_settings_use_finger_print));
        assertTrue(ThemeManager.getInstance().isFingerprintEnabled(app));
    }

    private static <T> T shown(AppSettingsActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void autoLockTimeOutIsStoredAndTheGuardRelocksAfterIt() {
        AppSettingsActivity a = openFromHome();
        a.findViewById(R.id.item_settings_auto_lock_time_out).performClick();
        idle();
        AutoLockTimeOutDialogFragment chooser = shown(a, AutoLockTimeOutDialogFragment.class);
        chooser.getView().findViewById(R.id.radio_one_min).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(60000, (int) Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0));
        assertFalse(chooser.isAdded());

        // The guard records an unlock; 50 s later the app stays open, after 61 s it is locked again.
        AppLockStore.markAppUnlocked("com.example.chat");
        assertTrue(AppLockStore.isAppUnlocked("com.example.chat"));
        HashMap<String, Long> times = AppLockStore.getUnlockTimes();
        times.put("com.example.chat", System.currentTimeMillis() - 50000);
        Paper.book().write("KEY_HASHMAP_LAST_TIME_UNLOCKED_APP", times);
        assertTrue(AppLockStore.isAppUnlocked("com.example.chat"));
        times.put("com.example.chat", System.currentTimeMillis() - 61000);
        Paper.book().write("KEY_HASHMAP_LAST_TIME_UNLOCKED_APP", times);
        assertFalse(AppLockStore.isAppUnlocked("com.example.chat"));
    }

    @Test
    public void intruderSelfieAsksForCameraThenForTheCount() {
        AppSettingsActivity a = openFromHome();
        assertEquals(View.GONE, a.findViewById(R.id.item_settings_intruder_manager).getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(click(a, R.id.item_settings_intruder_selfie));
        assertTrue(LockThemePreferences.getInstance(app).getBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.item_settings_intruder_manager).getVisibility());
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        click(a, R.id.item_settings_intruder_manager);
        assertEquals(IntruderManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shown(a, IntruderCountChooserDialogFragment.class).getView().findViewById(R.id.rb_intruder_4).performClick();
        assertEquals(5, LockThemePreferences.getInstance(app).getIntPref("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 3));

        assertFalse(click(a, R.id.item_settings_intruder_selfie));
        assertFalse(LockThemePreferences.getInstance(app).getBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD"));
    }

    @Test
    public void preventUninstallMakesTheAppDeviceAdminAndTurningItOffRemovesIt() {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AppSettingsActivity a = openFromHome();
        ComponentName admin = new ComponentName(app, SampleDeviceAdminReceiver.class);
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);

        a.findViewById(R.id.item_settings_prevent_uninstall).performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppLockHelper.isSettingsLocked());
        // The dialog's positive button reads cancel and asks for nothing.
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.item_settings_prevent_uninstall).performClick();
        idle();
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The system screen grants it.
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(AppLockHelper.isPreventUninstallEnabled());
        assertTrue(item(a, R.id.item_settings_prevent_uninstall).isSwitchChecked());

        assertFalse(click(a, R.id.item_settings_prevent_uninstall));
        assertFalse(dpm.isAdminActive(admin));
        assertFalse(AppLockHelper.isPreventUninstallEnabled());
    }

    @Test
    public void languageFollowsTheSimCountryAndRestartsTheApp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("fr");
            AppSettingsActivity a = openFromHome();
            a.findViewById(R.id.item_settings_change_language).performClick();
            idle();
            assertTrue(a.isFinishing());
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
            Intent restart = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(StartupActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(restart.getBooleanExtra("RESTART_APP_BY_CHANGE_LANGUAGE", false));
            StartupActivity next = Robolectric.buildActivity(StartupActivity.class, restart).create().get();
            assertEquals(Locale.FRANCE, next.getResources().getConfiguration().getLocales().get(0));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void shareRateReportPasswordAndMoreAppsOpenTheirScreens() {
        AppSettingsActivity a = openFromHome();
        click(a, R.id.item_settings_share);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));

        click(a, R.id.item_settings_report);
        Intent report = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@app.example", report.getDataString());

        // This flavour offers no pro version and no system apps row.
        assertEquals(View.GONE, a.findViewById(R.id.item_settings_get_pro_version).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.item_settings_show_system_apps).getVisibility());

        // Changing the password goes through the theme store; coming back restarts the guard service.
        click(a, R.id.item_settings_change_password);
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(ThemeStoreActivity.class.getName(), change.getComponent().getClassName());
        while (shadowOf(app).getNextStartedService() != null) {
            // services started on the way here
        }
        shadowOf(a).receiveResult(change, Activity.RESULT_OK, null);
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        click(a, R.id.item_settings_more_app);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("store/apps/developer?id="));

        // Rate: confirming opens the store page, declining offers the feedback mail.
        click(a, R.id.item_settings_rate);
        shown(a, ConfirmRatingDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("market://details?id=com.example.applock.fingerprint.pro",
                shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.item_settings_rate);
        shown(a, ConfirmRatingDialogFragment.class).getView().findViewById(R.id.cancelButton).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@app.example", mail.getData().getSchemeSpecificPart());
    }
}
