package com.app.resource.fingerprint.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.PrivatePhotoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.PrivateVideoActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.paperdb.Paper;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.LockThemePreferences;

/**
 * The drawer (MyNavigationView) of MainActivity, the home screen of the flavor without the light
 * theme; a launch with action OPEN_NAVIGATION_SCREEN opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeDrawerTest {

    @Before
    public void device() throws Exception {
        HomeAppListTest.installApps();
        HomeAppListTest.addApp(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), "com.android.settings", "Settings");
    }

    static MainActivity openDrawer() throws Exception {
        Intent intent = new Intent().putExtra("action", "OPEN_NAVIGATION_SCREEN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        View root = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            // the frames the device draws while the drawer slides in
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(frame));
        }
        HomeAppListTest.settle();
        return main;
    }

    /** Taps a drawer row and returns what it started, after the 200 ms the drawer waits. */
    static Intent tap(MainActivity main, int row) {
        main.findViewById(row).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return shadowOf(main).getNextStartedActivity();
    }

    static boolean checked(MainActivity main, int row) {
        return ((SwitchCompat) main.findViewById(row).findViewById(R.id.nav_switch)).isChecked();
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = openDrawer();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals("Version 1.1", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());

        assertEquals(PrivatePhotoActivity.class.getName(), tap(main, R.id.itemPrivatePhoto).getComponent().getClassName());
        assertEquals(PrivateVideoActivity.class.getName(), tap(main, R.id.itemPrivateVideo).getComponent().getClassName());
        assertEquals(ThemeStoreActivity.class.getName(), tap(main, R.id.itemThemes).getComponent().getClassName());
        assertEquals(ThemeStoreActivity.class.getName(), tap(main, R.id.itemChangePass).getComponent().getClassName());
        Intent feedback = tap(main, R.id.itemFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@app.example", feedback.getDataString());
        assertEquals("market://details?id=" + main.getPackageName(), tap(main, R.id.itemMoreApp).getDataString());

        tap(main, R.id.itemChangeEmail);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ChangeSecurityMailDialog"));

        // Language by country: the SIM's country picks the language, and the app restarts in it.
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        tap(main, R.id.itemCountry);
        for (int i = 0; i < 100 && !main.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(StartupActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.getSharedPreferences("ilanguage", Context.MODE_PRIVATE).getString("locale", "").endsWith("-DE"));
    }

    @Test
    public void togglesAreShownAndStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        MainActivity main = openDrawer();
        AppDataManager settings = AppComponents.getInstance().getDataManager();

        // Enable app lock: on by default; turning it off asks first, and Yes stops the guard service.
        assertTrue(checked(main, R.id.itemEnableApplock));
        tap(main, R.id.itemEnableApplock);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        HomeAppListTest.settle();
        assertFalse(settings.isAppLockEnabled());
        assertFalse(checked(main, R.id.itemEnableApplock));
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", stop.getAction());
        tap(main, R.id.itemEnableApplock);
        assertTrue(settings.isAppLockEnabled() && checked(main, R.id.itemEnableApplock));
        assertEquals(AppCheckServices.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        tap(main, R.id.itemAskLockNewApp);
        assertTrue(settings.isNewAppInstallLockAsked() && checked(main, R.id.itemAskLockNewApp));
        tap(main, R.id.itemLockIncomingCall);
        assertTrue(settings.isAppInCommingCall() && checked(main, R.id.itemLockIncomingCall));
        tap(main, R.id.itemVisiblePattern);
        assertEquals(checked(main, R.id.itemVisiblePattern), main.getLockManager().isPatternVisible(main));

        // Intruder selfie: stored, and the intruder photos row appears and opens its screen.
        assertEquals(View.GONE, main.findViewById(R.id.itemIntruderManager).getVisibility());
        tap(main, R.id.itemIntruderSelfie);
        assertTrue(LockThemePreferences.getInstance(main).getBooleanPrefOrDefault("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false));
        assertTrue(checked(main, R.id.itemIntruderSelfie));
        assertEquals(View.VISIBLE, main.findViewById(R.id.itemIntruderManager).getVisibility());
        assertEquals(IntruderManagerActivity.class.getName(), tap(main, R.id.itemIntruderManager).getComponent().getClassName());

        // Auto-lock time-out: the chooser stores the picked time.
        tap(main, R.id.itemAutoLockTimeOut);
        View chooser = main.getSupportFragmentManager().findFragmentByTag("AutoLockTimeOutChooserDialogFragment").getView();
        chooser.findViewById(R.id.radio_one_min).performClick();
        assertEquals(60000, (int) Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0));

        // Prevent uninstall without background start allowed: the prompt leads to the usage access settings.
        tap(main, R.id.itemPreventUninstall);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HomeAppListTest.settle();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null && !Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(next.getAction())) {
        }
        assertNotNull(next);
    }
}
