/*
 * Turns phone-state broadcasts into call-lifecycle callbacks, which are empty here for subclasses
 * to override. onReceive stores the number from outgoing-call broadcasts and maps the state extra
 * to 0, 1 or 2 before calling onCallStateChanged. That method compares the new state with the
 * previous one to pick ringing, outgoing start, missed or ended events. All tracking lives in
 * static fields, because the system may create a new receiver instance for each broadcast.
 */
package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.util.Date;

public abstract class PhoneCallReceiver extends BroadcastReceiver {
    private static Date callStartTime;
    private static boolean incomingCall = false;
    /**
     * Starts at 0 (idle), so the first off-hook with no ringing before it counts as outgoing.
     */
    private static int lastState = 0;
    private static String savedNumber;

    public void onIncomingCallEnded(Context context, String str, Date date, Date date2) {
    }

    public void onIncomingCallRinging(Context context, String str, Date date) {
    }

    public void onMissedCall(Context context, String str, Date date) {
    }

    public void onOutgoingCallEnded(Context context, String str, Date date, Date date2) {
    }

    public void onOutgoingCallStarted(Context context, String str, Date date) {
    }

    // States: 0 idle, 1 ringing, 2 off-hook
    public void onCallStateChanged(Context context, int i, String str) {
        // A repeated state is ignored, so duplicate broadcasts fire no second callback.
        if (lastState != i) {
            switch (i) {
                case 0:
                    // Ringing straight to idle is a missed call; otherwise the call ends with
                    // callStartTime as start and now as end. Example: 1→2→0 skips case 2
                    // (answered), then reports incoming ended.
                    if (lastState != 1) {
                        if (!incomingCall) {
                            onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                            break;
                        } else {
                            onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                            break;
                        }
                    } else {
                        onMissedCall(context, savedNumber, callStartTime);
                        break;
                    }
                case 1:
                    incomingCall = true;
                    callStartTime = new Date();
                    savedNumber = str;
                    onIncomingCallRinging(context, str, callStartTime);
                    break;
                case 2:
                    // Off-hook after ringing is an answered incoming call and keeps incomingCall
                    // true; from idle it starts an outgoing call.
                    if (lastState != 1) {
                        incomingCall = false;
                        callStartTime = new Date();
                        onOutgoingCallStarted(context, savedNumber, callStartTime);
                        break;
                    }
                    break;
            }
            lastState = i;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
            // Only records the number; the later off-hook broadcast reports it.
            savedNumber = extras.getString("android.intent.extra.PHONE_NUMBER");
            return;
        }
        String state = extras.getString("state");
        String incomingNumber = intent.getExtras().getString("incoming_number");
        // Any unrecognized state string falls through as 0 (idle).
        int i = 0;
        if (!state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                i = 2;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                i = 1;
            }
        }
        onCallStateChanged(context, i, incomingNumber);
    }
}
