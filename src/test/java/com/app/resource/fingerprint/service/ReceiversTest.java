package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import unnamed.AppDataManager;

/** The manifest's receivers and the job bring the guard back, offer new apps for locking and lock calls. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private Application app;
    private AppDataManager data;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.freshProcessWithPasscode();
        data = AppDataManager.getInstance(app);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The next started service of that class, skipping others. */
    private Intent nextStarted(Class<?> service) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (service.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        LockTestSupport.endProcess();
    }

    @Test
    public void alarmConnectivityAndJobRestartTheGuard() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        assertNotNull(nextStarted(AppCheckServices.class));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNotNull(nextStarted(AppCheckServices.class));
        MyJobService job = Robolectric.buildService(MyJobService.class).create().get();
        assertFalse(job.onStartJob((android.app.job.JobParameters) null));
        assertEquals(AppCheckServices.ACTION_START_FOREGROUND, nextStarted(AppCheckServices.class).getAction());
    }

    private View popup(Intent ask) {
        // As on a device, the start command comes before the popup's posted view setup.
        NewAppInstalledService service = Robolectric.buildService(NewAppInstalledService.class, ask).get();
        service.onCreate();
        service.onStartCommand(ask, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
        return views.get(views.size() - 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: the popup's long settings text must leave room for its buttons
    public void newAppIsOfferedForLockingAndARemovedAppIsDropped() {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        data.setNewAppInstallLockAsked(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.new.app";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.new.app";
        info.applicationInfo.nonLocalizedLabel = "New App";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.new.app", "com.new.app.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        // Robolectric registers the manifest's receivers by action only (no data scheme), so the
        // package broadcasts are handed to the receiver the way the system delivers them.
        new NewAppInstalledReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.new.app")));
        Intent ask = nextStarted(NewAppInstalledService.class);
        assertEquals("New App", ask.getStringExtra(NewAppInstalledReceiver.EXTRA_APP_NAME));

        View view = popup(ask);
        assertTrue(((TextView) view.findViewById(R.id.message)).getText().toString().contains("New App"));
        view.findViewById(R.id.ignore).performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(data.getLockedAppIds().contains("com.new.app"));

        popup(ask).findViewById(R.id.settings).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("OPEN_NAVIGATION_SCREEN", settings.getStringExtra("action"));

        View lock = popup(ask).findViewById(R.id.lock);
        Rect onScreen = new Rect();
        assertTrue("Lock is wholly on screen", lock.getGlobalVisibleRect(onScreen) && onScreen.width() == lock.getWidth());
        lock.performClick();
        assertTrue(data.getLockedAppIds().contains("com.new.app"));

        new NewAppInstalledReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.new.app")));
        assertFalse(data.getLockedAppIds().contains("com.new.app"));
    }

    private void callState(String state) {
        sendCallState(state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void sendCallState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
    }

    @Test
    public void aRingingCallIsLockedOnlyWithTheSettingOn() {
        callState(TelephonyManager.EXTRA_STATE_RINGING);
        callState(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull("setting off: no call lock", nextStarted(LockViewPhoneCallService.class));

        data.setAppInCommingCall(true);
        // a call that stops ringing before the lock's half-second delay is over gets none
        sendCallState(TelephonyManager.EXTRA_STATE_RINGING);
        callState(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull("call over: no call lock", nextStarted(LockViewPhoneCallService.class));

        callState(TelephonyManager.EXTRA_STATE_RINGING);
        Intent lock = nextStarted(LockViewPhoneCallService.class);
        assertTrue(lock.getBooleanExtra("EXTRA_MUST_HIDE_FINGERPRINT", false));
        LockViewPhoneCallService service = Robolectric.buildService(LockViewPhoneCallService.class, lock).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, service.startupButton.getVisibility());
        for (int id : new int[]{R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4}) {
            service.rootView.findViewById(id).performClick();
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        callState(TelephonyManager.EXTRA_STATE_IDLE);
    }
}
