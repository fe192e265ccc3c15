/*
 * Lock screen variant that shows the default dialer's icon whatever app is locked. After the
 * parent's setupViews it hides the startup button, the promotion ads button and the gift text, and
 * it marks the unlock view as pending hide. It adds its window with flags that place it above the
 * keyguard. onDestroy puts those views back before the parent removes the window.
 */
package com.app.resource.fingerprint.service;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import unnamed.DefaultAppResolver;

public class LockViewPhoneCallService extends LockViewService {

    private String logTag = getClass().getSimpleName();

    @Override
    public Drawable getAppIcon(String packageName) {
        try {
            // Any failure in the dialer lookup falls back to the parent's per-package icon lookup.
            return DefaultAppResolver.getDialerAppInfo(getPackageManager()).getIcon();
        } catch (Exception e) {
            return super.getAppIcon(packageName);
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Runs after the parent has found unlockView and startupButton; if the parent stopped
        // early because rootView was null, these fields are still null and the exception is only
        // printed.
        try {
            startupButton.setVisibility(View.INVISIBLE);
            unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
            unlockView.setPendingHide(true);
            unlockView.getTextViewBelowGift().setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOverlay() {
        // The window shows over the lock screen and dismisses the keyguard. Because it is not
        // touch modal, touches outside it go to the windows behind. Before API 26 it uses the
        // system error type.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Fixes the window to the orientation the parent measured in onCreate.
        params.screenOrientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = android.R.style.Animation_Translucent;
        windowManager.addView(rootView, params);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Visibility is restored before super.onDestroy, which removes the window.
        if (unlockView != null) {
            unlockView.setPendingHide(false);
            unlockView.getTextViewBelowGift().setVisibility(View.VISIBLE);
            unlockView.setVisibilityPromotionAdsBtn(View.VISIBLE);
            startupButton.setVisibility(View.VISIBLE);
        }
        super.onDestroy();
    }
}
