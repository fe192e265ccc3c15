package com.app.resource.fingerprint.ui.settings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.RadioButton;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.AppSettingsActivity;
import com.app.resource.fingerprint.ui.settings.SettingsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.LockThemePreferences;

/**
 * The number of wrong tries chosen in the dialog is stored, shown checked the next time, and is the
 * try at which the lock screen asks its camera for an intruder selfie (while the setting is on).
 */
@RunWith(RobolectricTestRunner.class)
public class IntruderCountChooserDialogFragmentTest {

    private static IntruderCountChooserDialogFragment show(AppSettingsActivity activity) {
        activity.showIntruderCountChooser();
        shadowOf(Looper.getMainLooper()).idle();
        return (IntruderCountChooserDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void chosenCountIsStoredAndReadByTheCapture() throws Exception {
        SettingsTestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        LockThemePreferences prefs = LockThemePreferences.getInstance(app);
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();

        int[] buttons = {R.id.rb_intruder_1, R.id.rb_intruder_2, R.id.rb_intruder_3, R.id.rb_intruder_4};
        int checked = R.id.rb_intruder_3; // nothing stored yet: 3 tries
        for (int button : buttons) {
            IntruderCountChooserDialogFragment dialog = show(activity);
            assertEquals(checked, dialog.radioGroup.getCheckedRadioButtonId());
            RadioButton option = dialog.getView().findViewById(button);
            option.performClick();
            // the option's label names the count it stores
            int count = prefs.getIntPref("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 3);
            assertTrue(option.getText() + " stored " + count, option.getText().toString().contains(" " + count + " "));
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
            checked = button;
        }

        // the lock screen with 2 chosen: the second wrong try asks for the selfie, not the first
        show(activity).getView().findViewById(R.id.rb_intruder_2).performClick();
        prefs.setBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", true);
        UnlockAppView lockView = new UnlockAppView(activity);
        int[] asked = {0};
        lockView.setOnSelfieCaptureRequest((camera, preview) -> asked[0]++);
        lockView.onIncorrectAttempt();
        assertEquals(0, asked[0]);
        lockView.onIncorrectAttempt();
        assertEquals(1, asked[0]);
        // with the setting off no selfie is taken
        prefs.setBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false);
        lockView.onIncorrectAttempt();
        assertEquals(1, asked[0]);
        assertFalse(lockView.shouldCaptureSelfie(app, 5));
    }
}
