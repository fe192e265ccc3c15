package com.app.resource.fingerprint.ui.unlock_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.service.LockTestSupport;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.AutoLockTimeOutDialogFragment;
import unnamed.LockThemePreferences;
import unnamed.PasswordSettingsHelper;
import unnamed.ThemeManager;

/** The app's own unlock screens: on return to the app, for the second password, and to stop app lock. */
@RunWith(RobolectricTestRunner.class)
public class UnlockActivitiesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.freshProcessWithPasscode();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int... digitIds) {
        for (int id : digitIds) {
            screen.findViewById(id).performClick();
        }
        idle();
    }

    /** Leaves the app (home button) and comes back; returns the unlock screen it started, or null. */
    private static Intent leaveAndReturn(ActivityController<MainHomeActivity> home) {
        home.pause().stop();
        home.restart().start().resume();
        idle();
        Intent next;
        while ((next = shadowOf(home.get()).getNextStartedActivity()) != null) {
            if (UnlockAppOnResume2Activity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The screens started since the last call, by class name. */
    private static List<String> started(Activity screen) {
        List<String> names = new ArrayList<>();
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    @After
    public void tearDown() throws Exception {
        LockTestSupport.endProcess();
    }

    @Test
    public void returningToTheAppAsksForThePasswordAgain() {
        ActivityController<MainHomeActivity> home = Robolectric.buildActivity(MainHomeActivity.class).setup();
        idle();
        Intent unlock = leaveAndReturn(home);
        assertTrue("coming back shows the unlock screen", unlock != null);
        UnlockAppOnResume2Activity lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, unlock).setup().get();
        type(lock, R.id.digit5, R.id.digit5, R.id.digit5, R.id.digit5);
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        type(lock, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4);
        assertTrue("the right passcode returns to the app", lock.isFinishing());
        assertTrue(LockThemePreferences.getInstance(app).getBooleanPrefOrDefault("KEY_APP_IS_UNLOCKED", false));

        // Within the auto-lock time-out the app stays open.
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", 60000);
        assertNull(leaveAndReturn(home));
    }

    @Test
    public void recognisedFingerOnlyUnlocks() throws Exception {
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ThemeManager.getInstance().setUseFingerprint(app, true);
        AppComponents.getInstance().getSettings().setAppSetupFinished(true);

        // From the launcher: the start's lock screen
        Activity start = Device.launch(Device.launcherIntent());
        assertEquals(StartupActivity.class, start.getClass());
        assertFingerLeadsOnlyHome(start, sensor);

        // On return to the app
        Intent unlock = leaveAndReturn(Robolectric.buildActivity(MainHomeActivity.class).setup());
        UnlockAppOnResume2Activity lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, unlock).setup().get();
        assertFingerLeadsOnlyHome(lock, sensor);
    }

    /** A recognised finger on the lock screen starts home, and no Forgot password screen. */
    private static void assertFingerLeadsOnlyHome(Activity lock, ShadowFingerprintManager sensor) {
        started(lock);
        sensor.authenticationSucceeds();
        idle();
        List<String> next = started(lock);
        assertTrue(next.toString(), next.contains(MainHomeActivity.class.getName()) && !next.contains(ForgotPassActivity.class.getName()));
    }

    @Test
    public void secondPasswordScreenTakesOnlyTheSecondPassword() {
        // Saved as the secondary setup saves it (PasscodeSetupPresenter with EXTRA_SETUP_SECONDARY_PASSWORD).
        PasswordSettingsHelper setup = new PasswordSettingsHelper(app);
        setup.setAppearanceConfig(1, 0);
        setup.setSecondaryPasscode("[5, 6, 7, 8]");
        Confirm2ndPassActivity confirm = Robolectric.buildActivity(Confirm2ndPassActivity.class).setup().get();
        type(confirm, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4);
        assertFalse("the first password does not confirm the second", confirm.isFinishing());
        type(confirm, R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void stopAppLockScreenTurnsAppLockOff() {
        StopAppLockInForgeGroundActivity stop = Robolectric.buildActivity(StopAppLockInForgeGroundActivity.class).setup().get();
        type(stop, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4);
        assertFalse(AppDataManager.getInstance(app).isAppLockEnabled());
        assertTrue(stop.isFinishing());
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void untilScreenOffKeepsTheAppOpenUntilTheScreenComesOn() {
        ActivityController<MainHomeActivity> home = Robolectric.buildActivity(MainHomeActivity.class).setup();
        // The chooser the settings' auto-lock row shows.
        AutoLockTimeOutDialogFragment.newInstance().show(home.get().getSupportFragmentManager(), AutoLockTimeOutDialogFragment.TAG);
        idle();
        home.get().getSupportFragmentManager().findFragmentByTag(AutoLockTimeOutDialogFragment.TAG).getView()
                .findViewById(R.id.radio_until_phone_unlocks).performClick();
        idle();
        assertNull("the app stays open while the screen is on", leaveAndReturn(home));

        ServiceController<AppCheckServices> guard = Robolectric.buildService(AppCheckServices.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue("after the screen comes on it asks again", leaveAndReturn(home) != null);
        guard.destroy();
    }
}
