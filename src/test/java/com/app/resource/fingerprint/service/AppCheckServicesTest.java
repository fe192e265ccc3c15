package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import io.paperdb.Paper;
import unnamed.AppDataManager;
import unnamed.AppLockStore;

/**
 * The guard service watches the app in front (UsageStats events) and puts the lock overlay over a
 * locked app; the passcode set up the way SetupPassCodeFragment saves it lets that app through.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCheckServicesTest {
    private Application app;
    private AppDataManager data;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.freshProcessWithPasscode();
        data = AppDataManager.getInstance(app);
        data.addLockedAppId("com.locked.one");
        data.addLockedAppId("com.locked.two");
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", 60000);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private void bringToFront(String pkg) {
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(pkg).setClass(pkg + ".MainActivity").setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    /** The guard polls on its own Timer thread every 200 ms: waits up to 3 s for a started LockViewService. */
    private Intent awaitLockService(long millis) throws InterruptedException {
        for (long end = System.nanoTime() + millis * 1000000L; System.nanoTime() < end; Thread.sleep(50)) {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent() != null && LockViewService.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
        }
        return null;
    }

    private void type(View root, int... digitIds) {
        for (int id : digitIds) {
            root.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        LockTestSupport.endProcess();
    }

    @Test
    public void locksEachLockedAppUntilTheRightPasscode() throws Exception {
        bringToFront("com.free.app");
        AppCheckServices.startGuardService(app); // what StartupActivity/BaseActivity.startAppCheck calls
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AppCheckServices.ACTION_START_FOREGROUND, start.getAction());
        ServiceController<AppCheckServices> guard = Robolectric.buildService(AppCheckServices.class, start).create().startCommand(0, 1);
        assertEquals(AppCheckServices.NOTIFICATION_ID, shadowOf(guard.get()).getLastForegroundNotificationId());
        assertNull("an unlocked app stays free", awaitLockService(800));

        bringToFront("com.locked.one");
        Intent lockIntent = awaitLockService(3000);
        assertNotNull("a locked app in front brings up the lock", lockIntent);
        assertEquals("com.locked.one", data.getAppIdNeedLock());

        ServiceController<LockViewService> lock = Robolectric.buildService(LockViewService.class, lockIntent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View root = lock.get().rootView;
        assertTrue("the lock overlay is on screen", root.isAttachedToWindow());

        type(root, R.id.digit9, R.id.digit9, R.id.digit9, R.id.digit9);
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(lock.get()).isStoppedBySelf());
        assertFalse(AppLockStore.isAppUnlocked("com.locked.one"));

        type(root, R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4);
        assertTrue("the right passcode closes the lock", shadowOf(lock.get()).isStoppedBySelf());
        assertTrue(AppLockStore.isAppUnlocked("com.locked.one"));
        assertFalse(AppLockStore.isAppUnlocked("com.locked.two"));
        lock.destroy();

        bringToFront("com.locked.two");
        assertNotNull("the second locked app is locked too", awaitLockService(3000));
        assertEquals("com.locked.two", data.getAppIdNeedLock());
        guard.destroy();
    }

    @Test
    public void relocksOnScreenOnAndTimeoutAndStopsWhenAskedOrDisabled() throws Exception {
        ServiceController<AppCheckServices> guard = Robolectric.buildService(AppCheckServices.class).create().startCommand(0, 1);
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", 300);
        AppLockStore.markAppUnlocked("com.locked.one");
        assertTrue(AppLockStore.isAppUnlocked("com.locked.one"));
        Thread.sleep(400);
        assertFalse("the unlock ends after the auto-lock timeout", AppLockStore.isAppUnlocked("com.locked.one"));

        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", -1);
        AppLockStore.markAppUnlocked("com.locked.one");
        data.setPreviousAppLocked("com.locked.one");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("with 'never' the unlock holds until the screen comes on", AppLockStore.isAppUnlocked("com.locked.one"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppLockStore.isAppUnlocked("com.locked.one"));
        assertEquals("", data.getPreviousAppLocked());

        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(guard.get()).isStoppedBySelf());
        assertNotNull("a clock change schedules the restart", shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        guard.destroy();

        ServiceController<AppCheckServices> stopped = Robolectric.buildService(AppCheckServices.class,
                new Intent().setAction(AppCheckServices.ACTION_STOP_FOREGROUND)).create().startCommand(0, 1);
        assertTrue(shadowOf(stopped.get()).isForegroundStopped() && shadowOf(stopped.get()).isStoppedBySelf());
        stopped.destroy();

        data.setAppLockEnabled(false);
        ServiceController<AppCheckServices> disabled = Robolectric.buildService(AppCheckServices.class,
                new Intent().setAction(AppCheckServices.ACTION_START_FOREGROUND)).create().startCommand(0, 1);
        assertTrue("app lock off stops the guard", shadowOf(disabled.get()).isStoppedBySelf());
        disabled.destroy();
    }
}
