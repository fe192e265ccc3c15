/*
 * Shows a fingerprint prompt in a new task and announces the outcome through a local broadcast.
 * onCreate starts the authenticator when the sensor is ready and the feature is on. onResume
 * closes the screen when either condition no longer holds, and onDestroy stops the authenticator.
 * Errors are forwarded with their code and message, while a success sends code 442 and then closes
 * the screen. A local broadcast whose message is finish_now closes the screen from outside.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.R;

import unnamed.AppComponents;
import unnamed.FingerprintAuthCallback;
import unnamed.FingerprintAuthenticator;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ThemeManager;
import unnamed.ToastUtils;

public class AuthFingerPrintActivity extends Activity implements FingerprintAuthCallback {
    private final String TAG = getClass().getSimpleName();
    private boolean isListening;
    private FingerprintAuthenticator fingerprintHelper;

    public static final int REQUEST_CODE = 133;

    /**
     * Needs a sensor ready for use and the isFingerprintEnabled flag. If either is missing, no
     * prompt starts.
     */
    private boolean isFingerprintAvailable() {
        return FingerprintChecker.getFingerprintStatus(this) == FingerprintStatus.READY_FOR_USE && ThemeManager.getInstance().isFingerprintEnabled(this);
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an application
     * context, not from another activity.
     */
    public static void start(BaseApplication application) {
        Context context = application;
        Intent intent = new Intent(context, AuthFingerPrintActivity.class);
        application.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onAuthenticationError(int i, String str) {
        sendResult(i, str);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.CryptoObject cryptoObject) {
        sendResult(442, "success");
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_auth_finger_print);
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AuthFingerPrintActivity.this.finish();
            }
        });
        try {
            // An exception while starting shows a toast and closes the screen instead of leaving
            // an idle prompt open.
            startListening();
        } catch (Exception e) {
            ToastUtils.showToast(R.string.fingerprint_start_failed);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the preferences flag and isFingerprintAvailable are checked again on every resume,
        // since either can change while the screen is in the background.
        if (AppComponents.getInstance().getPreferences().isFingerprintEnabled() && isFingerprintAvailable()) {
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        stopListening();
        super.onDestroy();
    }

    public void sendResult(int i, String str) {
        // Receivers of this action read the outcome from the errorCode and errorMessage extras.
        Intent intent = new Intent("com.fingerlock.result.authen");
        intent.putExtra("errorCode", i);
        intent.putExtra("errorMessage", str);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void startListening() {
        if (isFingerprintAvailable()) {
            // The receiver is registered only together with the authenticator, and stopListening
            // unregisters it only when the authenticator exists, so registering and unregistering
            // stay paired.
            LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("com.example.applock.fingerprint.pro.action"));
            fingerprintHelper = FingerprintAuthenticator.create(this, this);
            fingerprintHelper.startAuthentication();
        }
    }

    public void stopListening() {
        if (fingerprintHelper != null) {
            fingerprintHelper.stopAuthentication();
            fingerprintHelper = null;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        }
    }

    /**
     * Failed reads, sensor lockout and cancellation cause no action, and the screen stays open
     * until it is closed.
     */
    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onSensorLocked() {
    }

    @Override
    public void onAuthenticationCancelled() {
    }

    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "finish_now".equals(intent.getStringExtra("errorMessage"))) {
                // Runs before finish so the sensor is released and the receiver removed at once.
                // The later call from onDestroy then does nothing because fingerprintHelper is
                // null.
                stopListening();
                finish();
            }
        }
    };
}
