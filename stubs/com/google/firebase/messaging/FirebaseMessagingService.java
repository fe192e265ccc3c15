// Stand-in for com.google.firebase.messaging.FirebaseMessagingService. The real firebase-messaging
// 24.1.0 passes aapt 1 and runs without a FirebaseApp, but it pulls ~18 more AARs into the build,
// and without the project's Firebase configuration (google-services values) no token can be
// obtained, so no message would ever arrive. This plain Service keeps the manifest entry
// (action com.google.firebase.MESSAGING_EVENT) working: a delivery intent becomes a RemoteMessage
// handed to onMessageReceived on a background thread, as the real service does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Called on a background thread for each message received. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent != null && (ACTION_MESSAGING_EVENT.equals(intent.getAction())
                || ACTION_RECEIVE.equals(intent.getAction()))) {
            Bundle extras = intent.getExtras();
            final RemoteMessage message = new RemoteMessage(extras != null ? extras : new Bundle());
            executor.execute(() -> {
                try {
                    onMessageReceived(message);
                } finally {
                    stopSelf(startId);
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
