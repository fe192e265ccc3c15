// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging is not in this
// build, see FirebaseMessagingService): a push message read from the extras of the delivery
// intent. Its notification part comes from the "gcm.n.*" keys (older senders: "gcm.notification.*").
// Called: getNotification().getTitle()/getBody()/getImageUrl().
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

public final class RemoteMessage {

    private final Bundle bundle;

    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        if (notification == null && Notification.isNotification(bundle)) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(Bundle bundle) {
            title = get(bundle, "title");
            body = get(bundle, "body");
            imageUrl = get(bundle, "image");
        }

        static boolean isNotification(Bundle bundle) {
            return "1".equals(get(bundle, "e")) || get(bundle, "title") != null
                    || get(bundle, "body") != null;
        }

        private static String get(Bundle bundle, String key) {
            Object value = bundle.get("gcm.n." + key);
            if (value == null) {
                value = bundle.get("gcm.notification." + key);
            }
            return value == null ? null : value.toString();
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        /** The image to show, or null when the message has none. */
        public Uri getImageUrl() {
            return imageUrl == null || imageUrl.isEmpty() ? null : Uri.parse(imageUrl);
        }
    }
}
