package com.app.resource.fingerprint.ui.clear_data;

import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.idle;
import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.settings.SettingsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponents;
import unnamed.AppDataManager;

/** Clear data and cache: the sizes shown, the cache cleared at once, the app's data only after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class MyClearDataAndCacheActivityTest {

    private static String text(MyClearDataAndCacheActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSizesClearsTheCacheAndAfterConfirmingTheData() throws Exception {
        SettingsTestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "thumbs/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        AppDataManager data = AppComponents.getInstance().getDataManager();
        data.setAppSetupFinished(true);
        data.setAppLockEnabled(false);

        // Opened as Android's app settings open it: the application's manage-space activity
        String manageSpace = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).manageSpaceActivityName;
        MyClearDataAndCacheActivity a = (MyClearDataAndCacheActivity) Robolectric.buildActivity(
                Class.forName(manageSpace).asSubclass(Activity.class), new Intent().setClassName(app, manageSpace)).setup().get();
        assertEquals("Cache size: 3 KB", text(a, R.id.tvCacheSize));
        assertEquals("Data size: 196 KB", text(a, R.id.tvDataSize));

        a.findViewById(R.id.lnlClearCache).performClick();
        idle();
        assertFalse(cached.exists());
        assertEquals("Cache size: 0 Bytes", text(a, R.id.tvCacheSize));
        assertFalse(a.findViewById(R.id.lnlClearCache).isEnabled());

        // Clearing data asks first; cancelling keeps it.
        a.findViewById(R.id.lnlClearData).performClick();
        idle();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(data.isAppSetupFinished());
        a.findViewById(R.id.lnlClearData).performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(data.isAppSetupFinished());
        assertTrue(data.isAppLockEnabled());
        assertEquals("Data size: 0 Bytes", text(a, R.id.tvDataSize));
        assertEquals("The app will close in 3 seconds", ShadowToast.getTextOfLatestToast());
        // then the app closes after its countdown
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
    }
}
