/*
 * Starts AppCheckServices with no action on any broadcast it receives, unless
 * ThemeUtils.isFeatureLocked() returns true; the service then decides from its settings whether to
 * stay in the foreground.
 */
package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ThemeUtils;
import androidx.core.content.ContextCompat;

public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ThemeUtils.isFeatureLocked()) {
            ContextCompat.startForegroundService(context, new Intent(context, AppCheckServices.class));
        }
    }
}
