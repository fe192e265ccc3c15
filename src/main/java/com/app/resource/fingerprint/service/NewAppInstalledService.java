/*
 * Foreground service that shows a full-width overlay asking whether to lock a just-installed app.
 * onCreate inflates popup_lock, adds it with a zero-size anchor view to the window manager when
 * overlay permission allows, and posts initViews to bind the buttons. onStartCommand then fills
 * appName and packageName from the receiver's extras and rewrites the message text, since
 * setupViews may have run with the empty default name. Each button action ends in stopSelf, and
 * onDestroy removes both views.
 */
package com.app.resource.fingerprint.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.Logger;
import unnamed.AdHelper;
import unnamed.AppUiUtils;
import unnamed.ToastUtils;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import unnamed.DebugLogger;
import unnamed.PermissionUtils2;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NewAppInstalledService extends Service {
    static final boolean DEBUG = true;
    /**
     * Same value as the literal 13 passed to startForeground.
     */
    private static final int NOTIFICATION_ID = 13;
    private final String TAG = getClass().getSimpleName();
    /**
     * Zero-size window added before the content; it takes no focus or touches.
     */
    private View anchorView;
    private Context appContext;
    /**
     * Empty until onStartCommand copies the extras; a missing extra makes getStringExtra return
     * null.
     */
    public String appName = "";
    private View contentView;
    public String packageName = "";
    private WindowManager windowManager;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is refused.
        return null;
    }

    private Context getAppContext() {
        return getApplicationContext();
    }

    private AppDataManager getSettings() {
        return AppComponents.getInstance().getDataManager();
    }

    private void setupViews() {
        // The banner is posted so it loads after this binding pass finishes.
        prepareView((ViewGroup) this.contentView.findViewById(R.id.banner_container));
        ((TextView) this.contentView.findViewById(R.id.message)).setText(Html.fromHtml(getResString(R.string.lock_new_app_message) + " '<font color='#457ecb'>" + this.appName + "'</font> ?"));
        this.contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewAppInstalledService.this.onCloseClick(view);
            }
        });
        this.contentView.findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewAppInstalledService.this.onLockClick(view);
            }
        });
        TextView textView = (TextView) this.contentView.findViewById(R.id.settings);
        textView.setText(Html.fromHtml(getResString(R.string.do_you_want_change_icon) + "  <font color='#457ecb'><u>" + getResString(R.string.icon_setting) + "</u></font>"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewAppInstalledService.this.onSettingsClick(view);
            }
        });
        this.contentView.findViewById(R.id.ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewAppInstalledService.this.onIgnoreClick(view);
            }
        });
    }

    private void prepareView(final ViewGroup viewGroup) {
        // The no-argument Handler uses the current thread's looper; this runs from a view post, so
        // that is the main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showTopBanner(viewGroup);
            }
        });
    }

    private void launchLockScreen(String str) {
        // Local broadcast sent before the launch so the app's other screens can close first.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.example.applock.fingerprint.pro.KILL_ALL_ACTIVITY"));
        try {
            Intent intent = new Intent(this, StartupActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("action", str);
            this.appContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(getString(R.string.unable_to_start));
        }
    }

    @RequiresApi(api = 26)
    private void startForegroundNotification() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "app_lock_new_app_installed");
        String title = getString(R.string.new_app_installed);
        notificationBuilder.setOngoing(true).setContentTitle((CharSequence) title).setContentText((CharSequence) getString(R.string.hide_icon_desc)).setSmallIcon(R.drawable.ic_status_icon_small).setSound((Uri) null).setCategory("service");
        // Importance 2 is IMPORTANCE_LOW; sound, lights and vibration are also disabled so the
        // ongoing notification stays silent.
        NotificationChannel notificationChannel = new NotificationChannel("app_lock_new_app_installed", "AppLock New App Installed Screen Service", 2);
        notificationChannel.setSound(null, null);
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationBuilder.setChannelId("app_lock_new_app_installed");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating an existing channel ID again does not make a duplicate, so repeat starts are
        // harmless.
        notificationManager.createNotificationChannel(notificationChannel);
        startForeground(13, notificationBuilder.build());
    }

    private String getResString(int i) {
        // Relies on appContext, which is only set in onCreate.
        return this.appContext.getString(i);
    }

    public final void initViews() {
        try {
            setupViews();
        } catch (Exception e) {
            // A binding failure stops the service, and onDestroy then removes the overlay windows.
            DebugLogger.logException(e);
            stopSelf();
        }
    }

    public final void onIgnoreClick(View view) {
        // "Ignore" opens the newly installed app instead of locking it.
        AppUiUtils.launchApp(this.appContext, this.packageName);
        stopSelf();
    }

    public final void onSettingsClick(View view) {
        // The lock screen receives "OPEN_NAVIGATION_SCREEN" as its action extra.
        launchLockScreen("OPEN_NAVIGATION_SCREEN");
        stopSelf();
    }

    public final void onLockClick(View view) {
        // Locks the package whose name came from the most recent onStartCommand.
        getSettings().addLockedAppId(this.packageName);
        stopSelf();
    }

    public boolean showOverlayIfAllowed() {
        try {
            // Below API 23 there is no runtime overlay check, so views are added directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                addOverlayViews();
                return true;
            } else if (!Settings.canDrawOverlays(this.appContext)) {
                // Returning false makes onCreate skip view binding for a service that is already
                // stopping.
                stopSelf();
                return false;
            } else {
                addOverlayViews();
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

    public final void onCloseClick(View view) {
        stopSelf();
    }

    public void addOverlayViews() {
        if (PermissionUtils2.hasOverlayPermission(this)) {
            DebugLogger.logError("");
            try {
                WindowManager windowManager2 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // TYPE_APPLICATION_OVERLAY from Android O, TYPE_PHONE before
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
                if (this.anchorView != null) {
                    windowManager2.addView(this.anchorView, layoutParams);
                }
                // Full width and content height with flags 0, so this window takes focus and
                // touches for its buttons.
                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE, 0, PixelFormat.TRANSLUCENT);
                windowManager2.addView(this.contentView, layoutParams2);
            } catch (Exception e) {
                e.printStackTrace();
                // If either addView fails, the service stops; onDestroy then tolerates removing a
                // view that was never added.
                stopSelf();
            }
        }
    }

    @Override
    @SuppressLint({"InlinedApi", "InflateParams"})
    public void onCreate() {
        super.onCreate();
        this.appContext = this;
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        this.anchorView = new View(this);
        try {
            this.contentView = LayoutInflater.from(this.appContext).inflate(R.layout.popup_lock, null);
            if (showOverlayIfAllowed()) {
                this.contentView.setSystemUiVisibility(5890);
                // Defers binding to a later main-loop pass after the view has been added.
                this.contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        NewAppInstalledService.this.initViews();
                    }
                });
            }
        } catch (Exception e) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        Logger.logDebug("onDestroy ");
        try {
            // Each removal has its own try, so failing to remove the anchor still lets the content
            // be removed.
            if (!(this.anchorView == null || this.windowManager == null)) {
                this.windowManager.removeView(this.anchorView);
            }
        } catch (Exception e) {
        }
        try {
            if (!(this.contentView == null || this.windowManager == null)) {
                this.windowManager.removeView(this.contentView);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
        if (intent != null) {
            // A second install while the service is running only triggers onStartCommand again
            // (onCreate runs once), so the fields and message are overwritten for the newer app.
            this.appName = intent.getStringExtra(NewAppInstalledReceiver.EXTRA_APP_NAME);
            this.packageName = intent.getStringExtra(NewAppInstalledReceiver.EXTRA_PACKAGE_NAME);
            if (this.contentView != null) {
                ((TextView) this.contentView.findViewById(R.id.message)).setText(Html.fromHtml(getResString(R.string.lock_new_app_message) + " '<font color='#457ecb'>" + this.appName + "'</font> ?"));
            }
        }
        // 2 is START_NOT_STICKY: if killed, the service is not recreated without a fresh intent.
        return 2;
    }
}
