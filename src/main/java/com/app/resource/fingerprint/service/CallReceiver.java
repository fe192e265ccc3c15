/*
 * Shows a lock over an incoming call while it rings and removes it when the call ends or is
 * missed. Static inCall and suppressLock flags are shared with
 * AppCheckServices.ScreenStateReceiver, which sets suppressLock on screen off and on and calls
 * updateLockState. updateLockState is the single decision point: it stops LockViewPhoneCallService
 * unless a call is ringing, the incoming-call lock setting is on and the lock is not suppressed,
 * and otherwise stops LockViewService and starts the phone-call lock 500 ms later.
 */
package com.app.resource.fingerprint.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.util.Date;

import unnamed.AppDataManager;
import unnamed.DebugLogger;
import unnamed.CollectionUtils;
import androidx.core.content.ContextCompat;

public class CallReceiver extends PhoneCallReceiver {
    /**
     * Only a ringing incoming call sets this to true; every other callback clears it.
     */
    private static boolean inCall;
    private final String tag = getClass().getSimpleName();
    /**
     * Set while the screen is off; suppresses the phone call lock
     */
    public static boolean suppressLock;

    @Override
    public void onIncomingCallRinging(Context context, String number, Date start) {
        inCall = true;
        lockIfNotSuppressed(context);
    }

    @Override
    public void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
        // An answered call that ends, or a missed one, removes the phone-call lock right away.
        inCall = false;
        stopPhoneCallLock(ctx);
    }

    @Override
    public void onOutgoingCallStarted(Context ctx, String number, Date start) {
        inCall = false;
    }

    @Override
    public void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
        inCall = false;
    }

    @Override
    public void onMissedCall(Context context, String number, Date start) {
        inCall = false;
        stopPhoneCallLock(context);
    }

    static final void startPhoneCallLock(Context context) {
        // Stopping first keeps a single phone-call lock service instance.
        stopPhoneCallLock(context);

        Intent intent = new Intent(context, LockViewPhoneCallService.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On Android O and later, the lock is told to hide its fingerprint option.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.putExtra("EXTRA_MUST_HIDE_FINGERPRINT", true);
        }
        ContextCompat.startForegroundService(context, intent);
    }

    public static void updateLockState(final Context context) {
        DebugLogger.logError("");
        // For example, a ringing call with the setting off gives start = false, which stops any
        // phone-call lock.
        boolean start = inCall && isFingerprintEnabled(context);
        if (!start || suppressLock) {
            stopPhoneCallLock(context);
            return;
        }

        // Returns if the lock is already showing, so repeated screen-on events do not restart it.
        if (CollectionUtils.isServiceRunning(context, LockViewPhoneCallService.class)) {
            return;
        }

        if (CollectionUtils.isServiceRunning(context, LockViewService.class)) {
            context.stopService(new Intent(context, LockViewService.class));
        }

        // The 500 ms gap lets LockViewService stop first. inCall is checked again when it fires;
        // suppressLock is not.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inCall) {
                    startPhoneCallLock(context);
                }
            }
        }, 500);
    }

    private static void stopPhoneCallLock(Context context) {
        if (CollectionUtils.isServiceRunning(context, LockViewPhoneCallService.class)) {
            context.stopService(new Intent(context, LockViewPhoneCallService.class));
        }
    }

    private static boolean isFingerprintEnabled(Context context){
        // Reads the setting that turns on the lock for incoming calls.
        return AppDataManager.getInstance(context).isAppInCommingCall();
    }

    private void lockIfNotSuppressed(Context context) {
        if(!suppressLock) {
            updateLockState(context);
        }
    }
}
