package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.UnlockAppViewLanscape;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeViewWithIndicatorLanscape;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import io.paperdb.Paper;
import unnamed.AppDataManager;
import unnamed.AppLockStore;
import unnamed.PasswordSettingsHelper;
import unnamed.Point2;

/** The lock overlay's password types: a drawn pattern, DIY photos; 'forgot password' leads to the reset screen. */
@RunWith(RobolectricTestRunner.class)
public class LockThemesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.freshProcessWithPasscode();
        ShadowSettings.setCanDrawOverlays(true);
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", 60000);
        AppDataManager.getInstance(app).setAppIdNeedLock("com.locked.one");
    }

    private ServiceController<LockViewService> showLock() {
        ServiceController<LockViewService> lock = Robolectric.buildService(LockViewService.class,
                new Intent(app, LockViewService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return lock;
    }

    /** Drags a finger over the given dots (column, row) of the 3x3 grid. */
    private void draw(View root, int... cells) {
        View grid = root.findViewById(R.id.uiPatternView);
        float cell = grid.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i += 2) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    cell * cells[i] + cell / 2, cell * cells[i + 1] + cell / 2, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP,
                cell * cells[cells.length - 2] + cell / 2, cell * cells[cells.length - 1] + cell / 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        LockTestSupport.endProcess();
    }

    @Test
    public void drawnPatternUnlocksAndForgotLeadsToReset() {
        // The pattern is saved as SetupPasswordFragment saves it: the PatternView's JSON, type 0.
        PasswordSettingsHelper setup = new PasswordSettingsHelper(app);
        setup.setPasscodeConfig(0, 4);
        setup.setPasscode(new Gson().toJson(Arrays.asList(new Point2(0, 0), new Point2(1, 0), new Point2(2, 0), new Point2(2, 1))));
        ServiceController<LockViewService> lock = showLock();
        View root = lock.get().rootView;
        assertTrue(root.findViewById(R.id.uiPatternView).getWidth() > 0);
        View forgot = root.findViewById(R.id.forgot_pass_button);
        assertTrue(forgot.getVisibility() != View.VISIBLE);

        draw(root, 0, 0, 0, 1, 0, 2);
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals("a wrong pattern shows the forgot link", View.VISIBLE, forgot.getVisibility());
        assertFalse(shadowOf(lock.get()).isStoppedBySelf());

        draw(root, 0, 0, 1, 0, 2, 0, 2, 1);
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        assertTrue(AppLockStore.isAppUnlocked("com.locked.one"));
        lock.destroy();

        lock = showLock();
        root = lock.get().rootView;
        draw(root, 2, 2, 1, 1, 0, 0);
        root.findViewById(R.id.forgot_pass_button).performClick();
        Intent reset = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgotPassActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("the lock closes behind the reset screen", shadowOf(lock.get()).isStoppedBySelf());
        lock.destroy();
    }

    @Test
    public void diyPhotosTappedInOrderUnlock() {
        // Saved as DiySetupConfirmPassActivity's presenter saves it: type 2, the taps, the ten photos.
        PasswordSettingsHelper setup = new PasswordSettingsHelper(app);
        setup.setPasscodeConfig(2, 0);
        setup.setPasscode("[3, 0, 7, 2]");
        String[] photos = new String[10];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = app.getFilesDir() + "/diy" + i + ".png";
        }
        setup.setAnswer(new Gson().toJson(Arrays.asList(photos)));
        ServiceController<LockViewService> lock = showLock();
        View root = lock.get().rootView;
        int[] shapes = {R.id.diy_shape0, R.id.diy_shape1, R.id.diy_shape2, R.id.diy_shape3, R.id.diy_shape4,
                R.id.diy_shape5, R.id.diy_shape6, R.id.diy_shape7, R.id.diy_shape8, R.id.diy_shape9};
        for (int i : new int[]{3, 0, 2, 7}) {
            root.findViewById(shapes[i]).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(lock.get()).isStoppedBySelf());
        for (int i : new int[]{3, 0, 7, 2}) {
            root.findViewById(shapes[i]).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        lock.destroy();
    }

    @Test
    public void turningToLandscapeRebuildsTheLockWithTheLandscapeViews() {
        ServiceController<LockViewService> lock = showLock();
        View portrait = lock.get().rootView;
        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        lock.get().onConfigurationChanged(turned);
        shadowOf(Looper.getMainLooper()).idle();
        View root = lock.get().rootView;
        assertTrue(root != portrait && root.isAttachedToWindow() && !portrait.isAttachedToWindow());
        assertTrue(root.findViewById(R.id.view_unlock_app) instanceof UnlockAppViewLanscape);
        assertTrue(root.findViewById(R.id.passcodeView) instanceof PasscodeViewWithIndicatorLanscape);
        for (int id : new int[]{R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4}) {
            root.findViewById(id).performClick();
        }
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        lock.destroy();
    }
}
