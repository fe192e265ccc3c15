package com.app.resource.fingerprint.service;

import android.app.Application;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppDataManager;
import unnamed.AppUiUtils;
import unnamed.LockThemePreferences;
import unnamed.PasswordSettingsHelper;
import unnamed.ThemeHelper;

/** Shared by the lock tests: a fresh app process per test, with a passcode set up. */
public final class LockTestSupport {

    private LockTestSupport() {
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields: the singletons and the
     * guard's cached lock views that hold the previous test's context are dropped, as in a new
     * process. Then the passcode 1234 is saved the way SetupPassCodeFragment's presenter saves it
     * (type 1 = passcode, the keypad's "[1, 2, 3, 4]").
     */
    public static Application freshProcessWithPasscode() throws Exception {
        endProcess();
        Application app = RuntimeEnvironment.getApplication();
        PasswordSettingsHelper setup = new PasswordSettingsHelper(app);
        setup.setPasscodeConfig(1, 4);
        setup.setPasscode("[1, 2, 3, 4]");
        return app;
    }

    /** Drops what this test's process left in static fields, so the next test starts clean. */
    public static void endProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{AppDataManager.class, LockThemePreferences.class, ThemeHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        AppCheckServices.clearLockViews();
        // Robolectric's clock starts near 0, which the double-tap filter would take for a second tap.
        Field lastClick = AppUiUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, -10000L);
    }
}
