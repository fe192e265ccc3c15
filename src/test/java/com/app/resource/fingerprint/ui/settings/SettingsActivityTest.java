package com.app.resource.fingerprint.ui.settings;

import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.idle;
import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.settings.view.ConfirmRatingDialogFragment;
import com.app.resource.fingerprint.ui.unlock_app.Confirm2ndPassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.AppDataManager;
import unnamed.SecurityMailDialog;
import unnamed.ThemeManager;

/** The settings screen (SettingsActivity): its rows, started as its intent starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    private SettingsActivity open() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class))
                .setup().get();
        idle();
        return a;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static <T> T shown(SettingsActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void rowsStoreWhatTheirSwitchesShow() {
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        SettingsActivity a = open();
        AppDataManager data = AppDataManager.getInstance(app);
        assertTrue(((TextView) a.findViewById(R.id.tv_current_version)).getText().toString().endsWith("1.1"));

        // Online, the screen opens with the rating prompt; confirming opens the store page.
        shown(a, ConfirmRatingDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("market://details?id=com.example.applock.fingerprint.pro", shadowOf(a).getNextStartedActivity().getDataString());

        assertTrue(checked(a, R.id.switch_enable_applock));
        tap(a, R.id.rl_enable_applock);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(checked(a, R.id.switch_enable_applock));
        assertFalse(data.isAppLockEnabled());
        tap(a, R.id.rl_enable_applock);
        assertTrue(data.isAppLockEnabled());

        boolean visible = ThemeManager.getInstance().isPatternVisible(app);
        tap(a, R.id.rl_show_pattern);
        assertEquals(!visible, checked(a, R.id.switch_visible_pattern));
        assertEquals(!visible, ThemeManager.getInstance().isPatternVisible(app));

        // No finger enrolled: turning fingerprint on from its row asks; "No" leaves it off.
        tap(a, R.id.rl_fingerprint);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(checked(a, R.id.switch_fingerprint));
        assertFalse(ThemeManager.getInstance().isFingerprintEnabled(app));

        tap(a, R.id.rl_security_mails);
        SecurityMailDialog mail = shown(a, SecurityMailDialog.class);
        ((EditText) mail.getView().findViewById(R.id.edtContent)).setText("owner@example.com");
        mail.getView().findViewById(R.id.btnRight).performClick();
        idle();
        assertEquals("owner@example.com", ThemeManager.getInstance().getRecoveryEmail(app));
        assertEquals("owner@example.com", ((TextView) a.findViewById(R.id.tv_current_mails)).getText().toString());

        tap(a, R.id.rl_contact);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("market://developer?id="));
    }

    @Test
    public void hidingTheIconNeedsALockedAppAndTheSecondPassword() {
        ComponentName alias = new ComponentName(app, "com.app.resource.fingerprint.StartupActivityAlias");
        PackageManager pm = app.getPackageManager();
        SettingsActivity a = open();
        tap(a, R.id.rl_hide_icon);
        assertEquals("Lock at least one app before hiding the icon", ShadowToast.getTextOfLatestToast());

        AppDataManager.getInstance(app).addLockedAppId("com.example.chat");
        tap(a, R.id.rl_hide_icon);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent second = shadowOf(a).getNextStartedActivity();
        assertTrue(second.getBooleanExtra("EXTRA_SETUP_SECONDARY_PASSWORD", false));
        shadowOf(a).receiveResult(second, Activity.RESULT_OK, null);
        idle();
        assertTrue(checked(a, R.id.switch_hidden_applock));
        assertTrue(AppDataManager.getInstance(app).isAppIconHidden());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));

        // Showing it again asks for the second password first.
        tap(a, R.id.rl_hide_icon);
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(Confirm2ndPassActivity.class.getName(), confirm.getComponent().getClassName());
        shadowOf(a).receiveResult(confirm, Activity.RESULT_OK, null);
        idle();
        assertFalse(AppDataManager.getInstance(app).isAppIconHidden());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
    }
}
