package com.app.resource.fingerprint.ui.forgot_password;

import static com.app.resource.fingerprint.ui.settings.SettingsTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.ui.settings.SettingsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StubApiServer;
import unnamed.AccountApi;
import unnamed.AppComponents;
import unnamed.InputSecurityMailDialog;
import unnamed.RetrofitClient;
import unnamed.ThemeManager;

/**
 * Forgot password, as the lock screen opens it: a code goes by mail (the mail stand-in's outbox) to
 * the security email; the right code leads on to setting a new password, a wrong one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassActivityTest {
    private Application app;
    private StubApiServer server;

    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
        server = StubApiServer.shared();
        // The app builds its mail client from the setting the stand-in server set. On a device
        // Retrofit hands answers to the main thread (its Android platform); this JVM is not
        // Dalvik, so the client gets the device's main-thread executor.
        Field client = RetrofitClient.class.getDeclaredField("emailRetrofit");
        client.setAccessible(true);
        client.set(null, null);
        Handler main = new Handler(Looper.getMainLooper());
        client.set(null, RetrofitClient.getEmailRetrofit().newBuilder().callbackExecutor(main::post).build());
        AccountApi.instance = null;
    }

    private ForgotPassActivity open() {
        ForgotPassActivity a = Robolectric.buildActivity(ForgotPassActivity.class,
                new Intent(app, ForgotPassActivity.class)).setup().get();
        idle();
        return a;
    }

    private StubApiServer.Mail awaitMailTo(String address, int before) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<StubApiServer.Mail> outbox = server.getOutbox();
            if (outbox.size() > before && ShadowToast.getTextOfLatestToast() != null) {
                return outbox.get(outbox.size() - 1);
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no mail to " + address);
    }

    private static void enterCode(ForgotPassActivity a, String code) {
        ((EditText) a.findViewById(R.id.id_edt_forgot_pass_code)).setText(code);
        a.findViewById(R.id.id_btn_forgot_reset_pass).performClick();
        idle();
    }

    @Test
    public void theMailedCodeOpensTheResetScreenAndAWrongOneIsRefused() throws Exception {
        Device.phone();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AppComponents.getInstance().getSettings().setAppSetupFinished(true);
        ThemeManager.getInstance().setRecoveryEmail(app, "owner@example.com");
        ForgotPassActivity a = open();
        int before = server.getOutbox().size();
        a.findViewById(R.id.id_btn_forgot_send_code).performClick();
        StubApiServer.Mail mail = awaitMailTo("owner@example.com", before);
        assertEquals("owner@example.com", mail.to);
        assertEquals("A code was sent to your email", ShadowToast.getTextOfLatestToast());

        enterCode(a, "zz" + mail.code);
        assertEquals("The code is incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        enterCode(a, mail.code.toUpperCase());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ResetPassActivity.class.getName(), next.getComponent().getClassName());

        // A new pattern, drawn twice, unlocks: the home screen opens and the next start asks for it.
        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class, next).setup().visible().get();
        Device.idle();
        PatternView pattern = reset.findViewById(R.id.pattern_view);
        Device.draw(pattern, 2, 4, 6, 7);
        Device.draw(pattern, 2, 4, 6, 7);
        // then the same steps as the first setup: the security email, no fingerprint sensor
        ((EditText) reset.findViewById(R.id.edtEmail)).setText("owner@example.com");
        reset.findViewById(R.id.btnSubmit).performClick();
        Device.idle();
        reset.findViewById(R.id.btnNotNow).performClick();
        Device.idle();
        Intent home = shadowOf(reset).getNextStartedActivity();
        assertEquals(reset.getHomeActivityClass().getName(), home.getComponent().getClassName());

        Activity lock = Device.launch(Device.launcherIntent());
        PatternView unlock = Device.find(lock.getWindow().getDecorView(), PatternView.class);
        Device.draw(unlock, 0, 1, 2, 5);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        Device.draw(unlock, 2, 4, 6, 7);
        Device.idle();
        assertEquals(reset.getHomeActivityClass().getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoSecurityEmailTheUserIsAskedForOneAndAMalformedOneIsRefused() {
        ForgotPassActivity a = open();
        int before = server.getOutbox().size();
        a.findViewById(R.id.id_btn_forgot_send_code).performClick();
        idle();
        InputSecurityMailDialog dialog = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputSecurityMailDialog) {
                dialog = (InputSecurityMailDialog) f;
            }
        }
        assertNotNull(dialog);
        EditText input = dialog.getView().findViewById(R.id.edtContent);
        dialog.getView().findViewById(R.id.btnRight).performClick();
        idle();
        assertNotNull(input.getError());
        for (String bad : new String[]{"owner@", "mail me at owner@example.com"}) {
            ShadowToast.reset();
            input.setText(bad);
            dialog.getView().findViewById(R.id.btnRight).performClick();
            idle();
            assertEquals(bad, "Please enter a valid email", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("", ThemeManager.getInstance().getRecoveryEmail(app));
        input.setText("owner@example.com");
        dialog.getView().findViewById(R.id.btnRight).performClick();
        idle();
        assertEquals("owner@example.com", ThemeManager.getInstance().getRecoveryEmail(app));
        assertEquals("Security email saved. Send the code again", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getOutbox().size());
        assertFalse(dialog.isAdded());
    }
}
