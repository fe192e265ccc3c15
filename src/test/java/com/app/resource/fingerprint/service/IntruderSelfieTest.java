package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.app.resource.fingerprint.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

import unnamed.AppDataManager;
import unnamed.DeviceMedia;
import unnamed.LockThemePreferences;
import unnamed.VaultUtils;

/**
 * After the chosen number of wrong passcodes on the lock overlay, the front camera takes a photo that
 * lands in the folder IntruderManagerActivity lists.
 */
@RunWith(RobolectricTestRunner.class)
public class IntruderSelfieTest {

    @After
    public void tearDown() throws Exception {
        LockTestSupport.endProcess();
    }

    @Test
    public void wrongPasscodesTakeAFrontCameraSelfie() throws Exception {
        Application app = LockTestSupport.freshProcessWithPasscode();
        LockThemePreferences.getInstance(app).setBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", true);
        LockThemePreferences.getInstance(app).setIntPref("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 2);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ShadowSettings.setCanDrawOverlays(true);
        AppDataManager.getInstance(app).setAppIdNeedLock("com.locked.one");

        ServiceController<LockViewService> controller = Robolectric.buildService(LockViewService.class,
                new Intent(app, LockViewService.class)).create().startCommand(0, 1);
        LockViewService lock = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        File dir = new File(VaultUtils.resolveVaultPath("/dont_remove/.intruder/Intruder selfie"));
        for (int attempt = 1; attempt <= 2; attempt++) {
            for (int i = 0; i < 4; i++) {
                lock.rootView.findViewById(R.id.digit7).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (attempt == 1) {
                Thread.sleep(300);
                assertTrue("one wrong try takes no photo", !dir.exists() || dir.list().length == 0);
            }
        }
        for (int i = 0; i < 60 && DeviceMedia.getIntruderPhotos().getPhotos().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, DeviceMedia.getIntruderPhotos().getPhotos().size());
        // Robolectric's camera hands over an empty picture, so only the file and its place are checked.
        File photo = new File(DeviceMedia.getIntruderPhotos().getPhotos().get(0).getPath());
        assertEquals(dir, photo.getParentFile());
        assertTrue(photo.getName(), photo.getName().matches("Picture_\\d{14}\\.jpg"));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        controller.destroy();
    }
}
