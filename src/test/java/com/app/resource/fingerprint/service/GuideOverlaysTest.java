package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.resource.fingerprint.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import unnamed.AppDataManager;
import unnamed.AppUiUtils;

/** The guide overlays: usage access over the settings screen, and 'hide myself' from the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideOverlaysTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.freshProcessWithPasscode();
        ShadowSettings.setCanDrawOverlays(true);
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return shadowOf(app).getNextStartedService();
    }

    /** The overlay window added last. */
    private View topWindow() {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
        return views.get(views.size() - 1);
    }

    @After
    public void tearDown() throws Exception {
        LockTestSupport.endProcess();
    }

    @Test
    public void usageAccessGuideClosesOnOkOrByItself() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppUiUtils.openUsageAccessSettings(screen);
        Intent guide = nextStarted();
        assertEquals(GuideEnableUsageAccessService.class.getName(), guide.getComponent().getClassName());

        ServiceController<GuideEnableUsageAccessService> first = Robolectric.buildService(GuideEnableUsageAccessService.class, guide).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(first.get()).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("the guide closes after 5 s", shadowOf(first.get()).isStoppedBySelf());
        first.destroy();

        ServiceController<GuideEnableUsageAccessService> second = Robolectric.buildService(GuideEnableUsageAccessService.class, guide).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        topWindow().findViewById(R.id.btnOk).performClick();
        assertTrue(shadowOf(second.get()).isStoppedBySelf());
        second.destroy();
    }

    @Test
    public void hideMyselfGuideBringsTheIconBackAfterUnlock() {
        AppDataManager data = AppDataManager.getInstance(app);
        data.setAppIconHidden(true);
        data.setAppIdNeedLock("com.locked.one");
        ServiceController<LockViewService> lock = Robolectric.buildService(LockViewService.class,
                new Intent(app, LockViewService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View guideButton = lock.get().rootView.findViewById(R.id.btnGuide);
        assertEquals("the lock screen offers the guide while the icon is hidden", View.VISIBLE, guideButton.getVisibility());
        guideButton.performClick();
        Intent start = nextStarted();
        assertEquals(GuideHideMySelfService.class.getName(), start.getComponent().getClassName());

        ServiceController<GuideHideMySelfService> guide = Robolectric.buildService(GuideHideMySelfService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView next = guide.get().nextButton;
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.done), next.getText().toString());
        topWindow().findViewById(R.id.txt_hide_icon).performClick();
        next.performClick();
        assertTrue(shadowOf(guide.get()).isStoppedBySelf());
        guide.destroy();

        for (int id : new int[]{R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4}) {
            lock.get().rootView.findViewById(id).performClick();
        }
        assertFalse("after the unlock the icon is shown again", data.isAppIconHidden());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, "com.app.resource.fingerprint.StartupActivityAlias")));
        lock.destroy();
    }
}
