/*
 * Asks for the secondary password and reports a correct entry to the caller with result -1.
 * Cancelling opens ForgotPassActivity in secondary-password mode.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;

import unnamed.UiUtils;
import unnamed.DebugLogger;

public class Confirm2ndPassActivity extends UnlockAppOnResume2Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DebugLogger.logError("Confirm2ndPassActivity");
    }

    public void onClickForgotPassword(View view) {
        view.startAnimation(UiUtils.FADE_ANIMATION);
        onCancel();
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(this, ForgotPassActivity.class);
        intent.putExtra("EXTRA_FORGOT_SECONDARY_PASSWORD", true);
        // Request code 14123 ties the reply from ForgotPassActivity to the check in
        // onActivityResult.
        startActivityForResult(intent, 14123);
    }

    @Override
    public UnlockAppView findLockView() {
        return (UnlockAppView) findViewById(R.id.lock_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_2nd_pass;
    }

    @Override
    public void onPasswordEntered(String str) {
        setResult(-1);
        super.onPasswordEntered(str);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A successful forgot-password flow counts as a correct entry: an empty password is passed
        // on so the usual success path and result run.
        if (i == 14123 && i2 == -1) {
            onPasswordEntered("");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without calling the parent's back handling. The caller gets a cancel unless a
        // result was already set.
        finish();
    }
}
