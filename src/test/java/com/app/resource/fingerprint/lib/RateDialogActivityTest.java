package com.app.resource.fingerprint.lib;

import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.idle;
import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;
import com.app.resource.fingerprint.ui.settings.SettingsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The rating prompt: leaving the home screen counts app uses; on the second one the prompt opens,
 * offers a feedback mail, and once it closes the home screen closes too.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogActivityTest {

    @Test
    public void secondExitFromHomeAsksForARating() throws Exception {
        SettingsTestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        idle();
        home.onBackPressed();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        press(DialogInterface.BUTTON_NEGATIVE);

        home.onBackPressed();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(RateDialogActivity.class.getName(), rate.getComponent().getClassName());
        RateDialogActivity prompt = Robolectric.buildActivity(RateDialogActivity.class, rate).setup().get();
        press(DialogInterface.BUTTON_NEUTRAL);
        Intent mail = shadowOf(prompt).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@app.example", mail.getDataString());
        assertTrue(prompt.isFinishing());
        assertFalse(home.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(home.isFinishing());

        // Counted once: a later exit does not ask again.
        MainHomeActivity again = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        again.onBackPressed();
        idle();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
