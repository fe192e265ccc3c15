package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.app.resource.fingerprint.ui.unlock_app.AuthFingerPrintActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import io.paperdb.Paper;
import unnamed.AppDataManager;
import unnamed.AppLockStore;
import unnamed.ThemeManager;

/** With fingerprint on, the lock overlay opens the fingerprint prompt and a recognised finger lets the app through. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintUnlockTest {

    @After
    public void tearDown() throws Exception {
        LockTestSupport.endProcess();
    }

    @Test
    public void recognisedFingerUnlocksTheLockedApp() throws Exception {
        Application app = LockTestSupport.freshProcessWithPasscode();
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ThemeManager.getInstance().setUseFingerprint(app, true);
        ShadowSettings.setCanDrawOverlays(true);
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", 60000);
        AppDataManager.getInstance(app).setAppIdNeedLock("com.locked.one");

        ServiceController<LockViewService> lock = Robolectric.buildService(LockViewService.class,
                new Intent(app, LockViewService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthFingerPrintActivity.class.getName(), prompt.getComponent().getClassName());
        assertFalse("the prompt waits for a finger", Robolectric.buildActivity(AuthFingerPrintActivity.class, prompt).create().get().isFinishing());

        sensor.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an unknown finger leaves the lock up", shadowOf(lock.get()).isStoppedBySelf());

        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        assertTrue(AppLockStore.isAppUnlocked("com.locked.one"));
        lock.destroy();
    }
}
