package com.app.resource.fingerprint.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.change_theme.ChangePassThemeActivity;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponents;
import unnamed.LockThemePreferences;

/**
 * Choosing a theme in the store: the store's list, the subject's themes, then ChangePassThemeActivity
 * (new passcode, entered twice); the unlock screen the app starts with then draws that theme and takes
 * the new passcode. Two themes are applied one after the other.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeApplyTest {

    /** The theme preferences live in a process-wide singleton: each test starts and leaves it unbound. */
    @Before
    @After
    public void unbindThemePreferences() {
        LockThemePreferences.instance = null;
    }

    @Test
    public void choosingThemesChangesUnlockScreenAndPasscode() throws Exception {
        Device.phone();
        AppComponents.getInstance().getSettings().setAppSetupFinished(true);
        int defaultColor = unlockBackground(Device.launch(Device.launcherIntent()));

        int first = applyPasscodeTheme(1, 1, 2, 3, 4);
        Activity unlock = Device.launch(Device.launcherIntent());
        assertEquals(first, unlockBackground(unlock));
        assertNotEquals(defaultColor, first);
        assertTrue(enterPasscode(unlock, 1, 2, 3, 4));

        int second = applyPasscodeTheme(3, 5, 6, 7, 8);
        assertNotEquals(first, second);
        unlock = Device.launch(Device.launcherIntent());
        assertEquals(second, unlockBackground(unlock));
        assertFalse(enterPasscode(unlock, 1, 2, 3, 4));
        assertTrue(enterPasscode(unlock, 5, 6, 7, 8));
    }

    /** Store, tab 1 (passcode themes), "Default", its item at index; returns the colour the change screen previews. */
    private static int applyPasscodeTheme(int index, int... pin) throws Exception {
        Device.themeApiAnswersOnMainLooper();
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        View page = null;
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":1")) page = f.getView();
        }
        View item = findText(page, "Default");
        while (item.getId() != R.id.view_item_root) item = (View) item.getParent();
        item.performClick();
        Intent subject = shadowOf(store).getNextStartedActivity();
        AllThemeInSubjectActivity all = Robolectric.buildActivity(AllThemeInSubjectActivity.class, subject).setup().visible().get();
        RecyclerView themes = all.findViewById(R.id.rv_themes);
        themes.getChildAt(index).findViewById(R.id.icon_overlay).performClick();
        Intent change = shadowOf(all).getNextStartedActivity();
        assertEquals(ChangePassThemeActivity.class.getName(), change.getComponent().getClassName());
        ChangePassThemeActivity activity = Robolectric.buildActivity(ChangePassThemeActivity.class, change).setup().visible().get();
        int preview = ((GradientDrawable) activity.findViewById(R.id.rootView).getBackground()).getColor().getDefaultColor();
        for (int round = 0; round < 2; round++) {
            for (int digit : pin) activity.findViewById(DIGITS[digit]).performClick();
            activity.findViewById(R.id.btnConfirmPin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return preview;
    }

    private static final int[] DIGITS = {R.id.digit0, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4,
            R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8, R.id.digit9};

    private static int unlockBackground(Activity unlock) {
        return ((GradientDrawable) unlock.findViewById(R.id.linear_root_layout).getBackground()).getColor().getDefaultColor();
    }

    /** Types the passcode on the unlock screen; true when it let the user in (home screen started). */
    private static boolean enterPasscode(Activity unlock, int... pin) {
        View passcode = unlock.findViewById(R.id.passcodeView);
        for (int digit : pin) passcode.findViewById(DIGITS[digit]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(unlock).getNextStartedActivity();
        return next != null && MainHomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
