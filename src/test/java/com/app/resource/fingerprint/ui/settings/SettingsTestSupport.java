package com.app.resource.fingerprint.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import unnamed.AppDataManager;
import unnamed.AppUiUtils;
import unnamed.DeviceAdminHelper;
import unnamed.LockThemePreferences;
import unnamed.ThemeHelper;

/** Shared by the settings tests: one app process per test, and the dialogs the screens show. */
public final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields; the app's singletons
     * that hold the previous test's context are dropped so they bind to this test's app, as in a
     * freshly started process.
     */
    public static void freshProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{AppDataManager.class, LockThemePreferences.class,
                DeviceAdminHelper.class, ThemeHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ButterKnife's click debounce re-enables itself by a post that a test's end drops.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field lastClick = AppUiUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, -10000L);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the latest alert dialog. */
    public static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        idle();
    }
}
