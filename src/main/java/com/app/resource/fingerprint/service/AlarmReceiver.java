package com.app.resource.fingerprint.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ThemeUtils;
import unnamed.DrawableLoader;

public class AlarmReceiver extends BroadcastReceiver
{
    private final String tag = getClass().getSimpleName();

    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        // Nothing is started while the feature is locked.
        if(ThemeUtils.isFeatureLocked()) {
            return;
        }

        // Starts the app-check service on every alarm received.
        DrawableLoader.startService(paramContext, new Intent(paramContext, AppCheckServices.class));
    }
}
