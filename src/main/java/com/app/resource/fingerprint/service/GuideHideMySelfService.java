/*
 * Shows a full-screen, two-page guide as a system overlay window from a service, then records
 * whether the user wants the launcher icon shown again. onCreate inflates the root layout, adds it
 * through showOverlayOrStop, and posts initViews so the pager and buttons are wired after onCreate
 * returns. Any failure on that path stops the service. The Next button moves to the second page,
 * where a toggle appears, and pressing Done there saves the toggle as the re-show setting before
 * stopping. A showing flag in the data manager is set on start and during view setup, cleared on
 * close and in onDestroy, and LockViewService reads it to decide what its back key does.
 */
package com.app.resource.fingerprint.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.BackButtonRelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.Logger;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public class GuideHideMySelfService extends Service implements View.OnClickListener, BackButtonRelativeLayout.BackListener {
    /**
     * Foreground notification id, separate from the 12 used by LockViewService.
     */
    private static final int notificationId = 14;
    private final String logTag = getClass().getSimpleName();
    private View rootView;
    private WindowManager windowManager;
    /**
     * Set to the service itself in onCreate, before showOverlayOrStop checks the overlay
     * permission against it and before the pages are inflated with it.
     */
    public Context hostContext;
    ViewPager pager;
    public TextView nextButton;
    /**
     * Toggle whose Integer tag is 0 when unchecked and 1 when checked; onClick casts that tag, so
     * initViews must set it before any click is handled.
     */
    TextView toggleView;
    /**
     * Boolean mirror of the toggle tag, read only when Done is pressed on the last page.
     */
    private boolean hideAppChecked;

    private Context getAppContext() {
        return getApplicationContext();
    }

    private AppDataManager getSettings() {
        return AppComponents.getInstance().getDataManager();
    }

    private String getHostString(int resId) {
        return hostContext.getString(resId);
    }

    public void showOverlayOrStop() {
        try {
            // Below API 23 the overlay permission is granted at install, so it is only checked
            // from 23 up. Without it the service stops here rather than calling addView.
            // An exception is printed and stops the service too, so onCreate carries on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(hostContext)) {
                stopSelf();
            } else {
                addOverlayView();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    /**
     * Adds rootView as a match-parent window, using the application overlay type from API 26 and
     * the system alert type below it; a null root stops the service instead. If addView throws,
     * showOverlayOrStop catches it.
     */
    public void addOverlayView() {
        if (rootView == null) {
            stopSelf();
        } else {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.CENTER;
            windowManager.addView(rootView, params);
        }
    }

    @Override
    public void onBackButtonPressed() {
        stopSelf();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The close button clears the showing flag before stopping. The back key goes straight to
        // stopSelf, and onDestroy clears the flag.
        if (id == R.id.btnBack) {
            getSettings().setHideMyAppShowing(false);
            onBackButtonPressed();
        } else if (id == R.id.txt_hide_icon) {
            // Example: the first tap sees tag 0, shows the checked icon, sets tag 1 and sets
            // hideAppChecked true; a second tap reverses all three.
            if (((Integer) toggleView.getTag()) == 0) {
                hideAppChecked = true;
                toggleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
                toggleView.setTag(1);
            } else {
                toggleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uncheck, 0, 0, 0);
                toggleView.setTag(0);
                hideAppChecked = false;
            }
        } else if (id == R.id.btnNext) {
            // Page 0 is the first guide page; any other page counts as the last, so Next there
            // acts as Done.
            if (pager.getCurrentItem() == 0) {
                pager.setCurrentItem(1, true);
            } else {
                // LockViewService reads this choice when the app is next unlocked, and true brings
                // the hidden icon back there.
                getSettings().setReShowInLauncher(hideAppChecked);
                stopSelf();
            }
        }
    }

    private void initPager() {
        pager = rootView.findViewById(R.id.viewpager);
        // getPageTitle indexes this array by the same position as layoutIds, so both arrays must
        // keep the same length.
        final String[] titles = new String[]{"guile1",
                "guile2"};
        final int[] layoutIds = new int[]{R.layout.guide_hide_app_1, R.layout.guide_hide_app_2};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                try {
                    // The object is the page view added in instantiateItem; a failed removal is
                    // only printed.
                    container.removeView((View) object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getCount() {
                return layoutIds.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                try {
                    // Inflated with attachToRoot false and then added by hand; the page view
                    // itself is returned as the key, so isViewFromObject can match it by identity.
                    final ViewGroup root = (ViewGroup) LayoutInflater.from(hostContext)
                            .inflate(layoutIds[position], container, false);
                    container.addView(root);
                    return root;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If inflation fails, the container is returned as the key and no page view is
                    // added.
                    return container;
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 shows Next and hides the toggle; position 1 shows Done and the
                // toggle. The listener reads nextButton and toggleView, which initViews assigns
                // right after initPager.
                nextButton.setText(position == 0 ? R.string.next : R.string.done);
                toggleView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * On API 26 and up, LockViewService starts this service with startForegroundService, so this
     * method promotes it with startForeground on a silent channel with no lights or vibration. If
     * the notification manager is null, startForeground is skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        String channelId = "app_lock_guide_hide";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        Notification notification;
        notificationBuilder.setOngoing(true).
                setContentTitle((CharSequence) getString(R.string.app_name)).
                setContentText((CharSequence) getString(R.string.fingerprint_safe_app_in_notification_bar)).
                setSmallIcon(R.drawable.ic_notif).setSound((Uri) null).setCategory("service");

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            String channelName = "AppLock Guid Hide Service";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = notificationBuilder.build();
            startForeground(notificationId, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        hostContext = this;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        try {
            // Inflated with a null parent because the window manager, not a view tree, becomes its
            // parent.
            rootView = LayoutInflater.from(hostContext).inflate(R.layout.guide_hide_main, null);
            showOverlayOrStop();
            rootView.setSystemUiVisibility(5890);
            // Setup is posted so it runs after onCreate returns; initViewsSafely stops the service
            // if wiring any view throws.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    initViewsSafely();
                }
            });
        } catch (Exception e) {
            stopSelf();
        }
    }

    public final void initViewsSafely() {
        try {
            initViews();
        } catch (Exception e) {
            stopSelf();
        }
    }


    private void initViews() {
        if (rootView != null) {
            // Marks the guide as showing; LockViewService.handleBackPress reads this flag.
            getSettings().setHideMyAppShowing(true);
            initPager();
            ((BackButtonRelativeLayout) rootView.findViewById(R.id.root_view)).setBackButtonListener(this);
            final View crossBtn = rootView.findViewById(R.id.btnBack);
            crossBtn.setOnClickListener(this);
            toggleView = rootView.findViewById(R.id.txt_hide_icon);
            toggleView.setVisibility(View.INVISIBLE);
            toggleView.setOnClickListener(this);
            // Starts unchecked, matching hideAppChecked's default of false, and the toggle stays
            // hidden until the second page.
            toggleView.setTag(0);
            nextButton = rootView.findViewById(R.id.btnNext);
            nextButton.setText(R.string.next);
            nextButton.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        Logger.logDebug("onDestroy ");
        // Cleared on every exit, including the back key and Done, which only call stopSelf.
        getSettings().setHideMyAppShowing(false);
        try {
            // removeView throws if the root was never added, for example when the service stopped
            // for lack of overlay permission; that exception is ignored.
            if (rootView != null && windowManager != null) {
                windowManager.removeView(rootView);
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
        getSettings().setHideMyAppShowing(true);
        // Not sticky, so the guide is not recreated if the process is killed.
        return START_NOT_STICKY;
    }
}
