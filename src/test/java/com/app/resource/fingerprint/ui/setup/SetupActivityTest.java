package com.app.resource.fingerprint.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.GuideEnableUsageAccessService;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.setup.splash.SplashActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.AppComponents;
import unnamed.LockThemePreferences;
import unnamed.ThemeManager;

/**
 * First start: the launcher leads through the splash to the setup, whose password is what a later
 * start asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void patternSetOnFirstStartUnlocksTheNextStart() throws Exception {
        Device.phone();
        Device.installApp("com.android.settings", "Settings", Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // usage access is off until the user turns it on in the settings
        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        Activity setup = Device.launch(Device.launcherIntent());
        assertEquals(Arrays.asList(StartupActivity.class, SplashActivity.class, SetupActivity.class), Device.path());
        PatternView pattern = setup.findViewById(R.id.pattern_view);
        TextView hint = setup.findViewById(R.id.text_password_hint);
        ViewPager steps = setup.findViewById(R.id.pager);

        Device.draw(pattern, 0, 1, 2);
        assertEquals("Connect at least 4 dots", hint.getText().toString());
        Device.draw(pattern, 0, 1, 2, 5);
        assertEquals("Draw the pattern again to confirm", hint.getText().toString());
        Device.draw(pattern, 0, 3, 6, 7);
        assertEquals("The patterns do not match. Try again", hint.getText().toString());
        assertEquals(0, steps.getCurrentItem());
        Device.draw(pattern, 0, 1, 2, 5);
        assertEquals(1, steps.getCurrentItem());

        View usageAccess = setup.findViewById(R.id.btnTurnOnUseAccess);
        assertEquals("Turn on usage access", Device.find(usageAccess, TextView.class).getText().toString());
        usageAccess.performClick();
        Device.idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
        assertEquals(GuideEnableUsageAccessService.class.getName(),
                shadowOf(setup).getNextStartedService().getComponent().getClassName());
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Device.leaveAndComeBack(setup);
        assertEquals("Permission granted", Device.find(usageAccess, TextView.class).getText().toString());
        assertFalse(usageAccess.isEnabled());
        assertEquals(GuideEnableUsageAccessService.class.getName(),
                shadowOf(setup).getNextStoppedService().getComponent().getClassName());

        // backup email: a malformed one is refused, a good one is kept for password reset
        EditText email = setup.findViewById(R.id.edtEmail);
        email.setText("me@");
        setup.findViewById(R.id.btnSubmit).performClick();
        Device.idle();
        assertEquals("The email address is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(1, steps.getCurrentItem());
        email.setText("me@example.com");
        setup.findViewById(R.id.btnSubmit).performClick();
        Device.idle();
        assertEquals("me@example.com", ThemeManager.getInstance().getRecoveryEmail(app));

        // no fingerprint sensor: the fingerprint step says so and goes on to the home screen
        assertEquals(2, steps.getCurrentItem());
        assertEquals("Sorry, your phone does not support fingerprint",
                ((TextView) setup.findViewById(R.id.tvNote)).getText().toString());
        assertFalse(setup.findViewById(R.id.btnEnable).isEnabled());
        setup.findViewById(R.id.btnNotNow).performClick();
        assertHomeStarted(setup);
        assertTrue(AppComponents.getInstance().getSettings().isAppSetupFinished());

        Activity lock = Device.launch(Device.launcherIntent());
        assertEquals(Arrays.asList(StartupActivity.class), Device.path());
        PatternView unlock = Device.find(lock.getWindow().getDecorView(), PatternView.class);
        Device.draw(unlock, 0, 3, 6, 7);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());
        Device.draw(unlock, 0, 1, 2, 5);
        assertHomeStarted(lock);
    }

    @Test
    public void passcodeAndFingerprintOnAPhoneWithASensor() throws Exception {
        Device.phone();
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Activity setup = Device.launch(Device.launcherIntent());
        // the user turns from the pattern page to the passcode page
        assertTrue(setup.findViewById(R.id.btn_next).isShown());
        setup.findViewById(R.id.btn_next).performClick();
        Device.idle();
        PasscodeView pin = Device.find(setup.getWindow().getDecorView(), PasscodeView.class);
        View status = setup.findViewById(R.id.status_view);
        ViewPager steps = setup.findViewById(R.id.pager);

        type(pin, "12");
        assertFalse(Device.texts(status).contains("Enter the passcode again to confirm"));
        type(pin, "34");
        assertEquals("[Enter the passcode again to confirm]", Device.texts(status).toString());
        type(pin, "1299");
        assertEquals("[The passcodes do not match. Enter it again]", Device.texts(status).toString());
        assertEquals(0, steps.getCurrentItem());
        type(pin, "1234");
        assertEquals(1, steps.getCurrentItem());

        // with an enrolled fingerprint there is no fingerprint step: the email leads home
        ((EditText) setup.findViewById(R.id.edtEmail)).setText("me@example.com");
        setup.findViewById(R.id.btnSubmit).performClick();
        assertHomeStarted(setup);
        assertTrue(LockThemePreferences.getInstance(app).isUseFingerPrint());

        // a later start asks for the passcode on the keypad
        Activity lock = Device.launch(Device.launcherIntent());
        assertEquals(StartupActivity.class, lock.getClass());
        lock.findViewById(R.id.btn_back).performClick();
        Device.idle();
        assertNull(Device.find(lock.getWindow().getDecorView(), PatternView.class));
        PasscodeView unlock = Device.find(lock.getWindow().getDecorView(), PasscodeView.class);
        type(unlock, "4321");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());
        type(unlock, "1234");
        assertHomeStarted(lock);

        Activity again = Device.launch(Device.launcherIntent());
        assertNull(shadowOf(again).getNextStartedActivity());
        sensor.authenticationSucceeds();
        Device.idle();
        assertHomeStarted(again);
    }

    private static void assertHomeStarted(Activity from) {
        Device.idle();
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(((BaseActivity) from).getHomeActivityClass().getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Taps the digits on the keypad, then its confirm key. */
    private static void type(PasscodeView pin, String digits) {
        for (char c : digits.toCharArray()) {
            pin.findViewById(pin.digitIds[c - '0']).performClick();
        }
        pin.findViewById(R.id.btnConfirmPin).performClick();
        Device.idle();
    }
}
