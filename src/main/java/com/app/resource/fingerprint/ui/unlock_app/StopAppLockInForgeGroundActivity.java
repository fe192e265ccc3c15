/*
 * Unlock screen variant where a correct password turns app locking off, closes every activity of
 * this task affinity with finishAffinity and, unless the feature is locked, starts
 * AppCheckServices as a foreground service.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.content.Intent;

import com.app.resource.fingerprint.service.AppCheckServices;

import androidx.core.content.ContextCompat;
import unnamed.ThemeUtils;

public class StopAppLockInForgeGroundActivity extends UnlockAppOnResume2Activity
{

    @Override
    public void onPasswordEntered(String newPassword)
    {
        lockManager.setAppLockEnabled(false);
        finishAffinity();
        if (!ThemeUtils.isFeatureLocked())
        {
            ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), AppCheckServices.class));
        }
    }
}
