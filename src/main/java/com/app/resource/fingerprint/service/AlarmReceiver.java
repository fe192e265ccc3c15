/*
 * Broadcast receiver that starts AppCheckServices as a foreground service through ContextCompat,
 * unless ThemeUtils.isFeatureLocked() returns true, in which case the broadcast is ignored.
 */
package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ThemeUtils;
import androidx.core.content.ContextCompat;

public class AlarmReceiver extends BroadcastReceiver
{
    private final String tag = getClass().getSimpleName();

    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        if(ThemeUtils.isFeatureLocked()) {
            return;
        }

        ContextCompat.startForegroundService(paramContext, new Intent(paramContext, AppCheckServices.class));
    }
}
