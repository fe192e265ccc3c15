/*
 * Reacts to package install and removal broadcasts: unless ThemeUtils.isFeatureLocked() is true,
 * it starts AppCheckServices in the foreground, then offers to lock a newly installed app or drops
 * a removed one from the locked list. The offer goes first through NewAppInstalledService, with
 * the app label and package name as extras, and falls back to an overlay AlertDialog when starting
 * that service throws. Both paths depend on canShowOverlay, which reads the context field stored
 * during onReceive. Confirming the dialog adds the package to the locked IDs in AppDataManager.
 */
package com.app.resource.fingerprint.service;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.app.resource.fingerprint.R;

import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.ThemeManager;
import unnamed.ThemeUtils;
import unnamed.StringUtils;
import androidx.core.content.ContextCompat;

public class NewAppInstalledReceiver extends BroadcastReceiver {
    /**
     * Extra keys that NewAppInstalledService.onStartCommand reads back, so both classes must keep
     * using these constants.
     */
    public static final String EXTRA_APP_NAME = "APP_NAME";
    public static final String EXTRA_PACKAGE_NAME = "PACKGE_NAME";
    private final String TAG = "NewAppInstalledReceiver";
    /**
     * Stored on every onReceive; canShowOverlay returns false while this is still null.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                this.context = context;
                if (!ThemeUtils.isFeatureLocked()) {
                    ContextCompat.startForegroundService(context, new Intent(context, AppCheckServices.class));
                    // Passes only when config is enabled and the broadcast is either
                    // PACKAGE_REPLACED or not part of a replace, so an app update's ADDED/REMOVED
                    // pair (REPLACING true) is skipped; PACKAGE_REPLACED itself passes but matches
                    // neither branch below.
                    if (AppComponents.getInstance().getConfig().isEnabled(context) && (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED") || !intent.getBooleanExtra("android.intent.extra.REPLACING", false))) {
                        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                            // Package broadcast data looks like "package:com.example.app";
                            // splitting on ':' and taking the last piece yields "com.example.app".
                            String[] split = intent.getDataString().split(":");
                            String packageName = split[split.length - 1];
                            // Prompts only when both settings flags are true and a password is
                            // saved; the inner try keeps a failed prompt from aborting the rest of
                            // onReceive.
                            if (getSettings(context).isNewAppInstallLockAsked() && getSettings(context).isAppLockEnabled() && !StringUtils.isEmpty(ThemeManager.getInstance().getSavedPassword(context))) {
                                try {
                                    startNewAppService(context, getAppLabel(context, packageName), packageName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                            String[] split2 = intent.getDataString().split(":");
                            getSettings(context).removeLockedAppId(split2[split2.length - 1]);
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // Swallows anything thrown, such as a broadcast with no data string, so the receiver
            // never crashes.
            e2.printStackTrace();
        }
    }

    // Cancels the dialog when the back key is released
    static final boolean handleDialogKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key 4 is KEYCODE_BACK and action 1 is ACTION_UP; every key returns true, so all keys are
        // consumed and only releasing back closes the dialog.
        if (i != 4 || keyEvent.getAction() != 1) {
            return true;
        }
        dialogInterface.cancel();
        return true;
    }

    private AppDataManager getSettings(Context context) {
        return AppDataManager.getInstance(context);
    }

    @TargetApi(23)
    private boolean canShowOverlay() {
        // False before any onReceive; below API 23 overlays need no runtime grant, so true.
        if (this.context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(this.context);
        }
        return true;
    }

    /**
     * The dialog and button index are unused; the signature only mirrors the click listener.
     */
    public final void lockApp(Context context, String packageName, DialogInterface dialogInterface, int i) {
        getSettings(context).addLockedAppId(packageName);
    }

    public String getAppLabel(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package yields an empty label, so the prompt shows without a name.
            return "";
        }
    }

    public void showInstallDialog(final Context context, String appName, final String packageName) {
        if (canShowOverlay()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.app_name)).setIcon(ContextCompat.getDrawable(context, R.drawable.app_icon)).setMessage(StringUtils.concat(new String[]{context.getString(R.string.lock_new_app_question), appName, "?"})).setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    NewAppInstalledReceiver.this.lockApp(context, packageName, dialogInterface, i);
                }
            });
            builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    NewAppInstalledReceiver.onNegativeClick(dialogInterface, i);
                }
            });
            AlertDialog create = builder.create();
            // Feature 1 is FEATURE_NO_TITLE; it must be requested before show().
            create.requestWindowFeature(1);
            // TYPE_PHONE before Android O, TYPE_APPLICATION_OVERLAY from O on
            create.getWindow().setType(Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            create.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    return NewAppInstalledReceiver.handleDialogKey(dialogInterface, i, keyEvent);
                }
            });
            create.getWindow().getAttributes().gravity = Gravity.CENTER;
            create.show();
        }
    }

    /**
     * Left empty, so "no" only dismisses the dialog.
     */
    static final void onNegativeClick(DialogInterface dialogInterface, int i) {
    }

    public void startNewAppService(Context context, String appName, String packageName) {
        // Nothing is shown at all without overlay permission, not even the dialog fallback.
        if (canShowOverlay()) {
            try {
                Intent intent = new Intent(context, NewAppInstalledService.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_APP_NAME, appName);
                intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
                // On API 26+ this obliges the service to call startForeground, which
                // NewAppInstalledService does in onStartCommand.
                ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                showInstallDialog(context, appName, packageName);
            }
        }
    }
}
