package com.app.resource.fingerprint.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.app.resource.fingerprint.R;

import unnamed.AppLockHelper;
import unnamed.AppUiUtils;
import unnamed.RateDialogHelper;

/**
 * Asks the user to rate the app, started by RateDialogHelper. Rating opens the store page;
 * feedback writes a mail to the address stored under KEY_PACKAGE_NAME with the subject stored under
 * KEY_SERVICE_ID (both in the KEY_RATE_CONFIG preferences). Whatever the choice, the screen closes
 * and RateDialogHelper.isDialogDone() turns true, which lets the waiting screen finish.
 */
public class RateDialogActivity extends Activity {
    /**
     * Preferences file holding KEY_APP_OPEN_COUNT, the number of app opens counted so far.
     */
    public static final String RATE_PREFS_NAME = "rate_dialog_prefs";
    public static final String KEY_APP_OPEN_COUNT = "app_open_count";
    /**
     * Both the preferences file of the rate config and its "config saved" flag.
     */
    public static final String KEY_RATE_CONFIG = "rate_config";
    public static final String KEY_PACKAGE_NAME = "rate_package_name";
    public static final String KEY_SERVICE_ID = "rate_service_id";

    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences config = getApplicationContext().getSharedPreferences(KEY_RATE_CONFIG, Context.MODE_PRIVATE);
        final String mailAddress = config.getString(KEY_PACKAGE_NAME, "");
        final String mailSubject = config.getString(KEY_SERVICE_ID, getString(R.string.app_name));
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.rate_5_star)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        AppUiUtils.openMarketPage(RateDialogActivity.this, getPackageName());
                    }
                })
                .setNeutralButton(R.string.feedback, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        AppLockHelper.sendEmail(RateDialogActivity.this, mailAddress, mailSubject);
                    }
                })
                .setNegativeButton(R.string.later, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                RateDialogHelper.setDialogDone(true);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
