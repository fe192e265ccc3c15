package com.google.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

/** Push messages reaching MyFirebaseMessagingService: the notification each one posts. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /** Android creates the providers the manifest declares when the app's process starts; Robolectric does not. */
    @Before
    public void startProviders() throws Exception {
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
    }

    /**
     * Delivers a push as the messaging service gets it: the delivery intent's extras (gcm.n.*, and
     * gcm.n.e marking a notification message) as a RemoteMessage, handed to onMessageReceived on a
     * background thread.
     */
    private void deliver(String... extras) throws Exception {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
            if (extras[i].startsWith("gcm.n.")) {
                push.putExtra("gcm.n.e", "1");
            }
        }
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, push).create().get();
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(push.getExtras())));
        worker.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        worker.start();
        worker.join(10000);
        if (failure[0] != null) {
            throw new AssertionError("onMessageReceived failed", failure[0]);
        }
    }

    @Test
    public void pushShowsTitleAndTextAndTapOpensTheApp() throws Exception {
        deliver("gcm.n.title", "New theme", "gcm.n.body", "Try the dark passcode theme");

        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New theme", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the dark passcode theme", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Tapping it starts the app as its launcher icon does (StartupActivity), on top of a cleared stack.
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(StartupActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.targetActivity);
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(shadowOf(n.contentIntent).isActivity());
    }

    @Test
    public void dataOnlyPostsNothingPictureIsDownloadedAndEachPushReplacesTheLast() throws Exception {
        deliver("score", "3");
        assertEquals(0, notifications.size());

        // The picture comes from a server on this machine.
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            deliver("gcm.n.title", "Sale", "gcm.n.body", "Pro at half price", "gcm.n.image", base + "/pic.png");
            Notification n = notifications.getNotification(0);
            Bitmap picture = (Bitmap) n.extras.get(Notification.EXTRA_PICTURE);
            assertEquals(40, picture.getWidth());
            assertEquals(20, picture.getHeight());

            // A picture that cannot be fetched: the notification still comes, without a picture,
            // and takes the place of the previous one.
            deliver("gcm.n.title", "Tip", "gcm.n.body", "Hide the vault", "gcm.n.image", base + "/missing.png");
            assertEquals(1, notifications.size());
            n = notifications.getNotification(0);
            assertEquals("Tip", n.extras.getString(Notification.EXTRA_TITLE));
            assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        } finally {
            server.stop(0);
        }
    }
}
