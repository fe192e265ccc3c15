/*
 * Shows a full-screen guide overlay over other apps and closes it after 5 seconds or when its OK
 * button is tapped. onCreate inflates and adds the window, then a posted runnable wires the button
 * and the timeout; both end in stopSelf, and onDestroy removes the window. Any failure while
 * building the overlay stops the service. On Android O and later, onStartCommand moves the service
 * to the foreground with a low-importance notification.
 */
package com.app.resource.fingerprint.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.app.resource.fingerprint.R;

import unnamed.DateUtils;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public class GuideEnableUsageAccessService extends Service {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    /**
     * How long the guide stays up before it closes itself, converted to milliseconds with
     * DateUtils.
     */
    private int delaySeconds = 5;
    private View overlayView;
    private WindowManager windowManager;
    private static final int NOTIFICATION_ID = 15;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        try {
            // Any exception while inflating or adding the window, such as addView failing, stops
            // the service at once.
            overlayView = LayoutInflater.from(context)
                    .inflate(R.layout.guide_enable_usage_access, null);

            addOverlayView();

            overlayView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            // Posted so the button and timeout are set up after the window has been added.
            overlayView.post(new Runnable() {
                @Override
                public void run() {
                    showOverlaySafely();
                }
            });

        } catch (Exception e) {
            stopSelf();
        }
    }

    /**
     * Does nothing when the view is null. Both the button and the timer call stopSelf, so
     * whichever comes first closes the guide.
     */
    private void setupOverlay() {
        if (overlayView != null) {
            View btnOk = overlayView.findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDismissClick(v);
                }
            });

            overlayView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissGuide();
                }
            }, DateUtils.secondsToMillis(delaySeconds));
        }
    }

    /**
     * Only called from Android O on, where NotificationChannel exists.
     */
    @RequiresApi(api = 26)
    private void startGuideNotification() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "app_lock_guide");
        notificationBuilder.setOngoing(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.fingerprint_safe_app_in_notification_bar))
                .setSmallIcon(R.drawable.ic_notif)
                .setSound((Uri) null)
                .setCategory("service");

        NotificationChannel notificationChannel = new NotificationChannel("app_lock_guide",
                "AppLock Guide Screen Service", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null, null);
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.getClass();
        manager.createNotificationChannel(notificationChannel);

        Notification notification = notificationBuilder.build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startGuideNotification();
        }
        // Not sticky, so the guide is not shown again if the system kills the service.
        return Service.START_NOT_STICKY;
    }

    public void addOverlayView() {
        if (overlayView == null) {
            stopSelf();
            return;
        }

        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on; TYPE_PHONE is used
        // on older versions.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? LayoutParams.TYPE_APPLICATION_OVERLAY
                        : LayoutParams.TYPE_PHONE,
                LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = android.R.style.Animation_Translucent;

        // Needs the draw-over-other-apps permission; if that fails, the catch in onCreate stops
        // the service.
        windowManager.addView(overlayView, params);
    }

    public final void showOverlaySafely() {
        try {
            setupOverlay();
        } catch (Exception ignored) {
            stopSelf();
        }
    }

    public final void dismissGuide() {
        stopSelf();
    }

    public final void onDismissClick(View view) {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // removeView throws when the view was never attached, for example when addView failed, so
        // the error is ignored and super.onDestroy still runs.
        try {
            if (overlayView != null && windowManager != null) {
                windowManager.removeView(overlayView);
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
