/*
 * Reuses the setup flow to set a new passcode, with continueButton hidden. onPreSetup saves the
 * selected pattern theme's category and style ids. If the reset was started from the service,
 * finishSetup broadcasts success and closes every activity in the task's affinity. Otherwise it
 * starts the home activity in a new task.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.ui.setup.SetupActivity;

import androidx.core.app.ActivityCompat;
import unnamed.ThemeHelper;
import unnamed.ThemeItem;

public class ResetPassActivity extends SetupActivity {
    @Override
    public void finishSetup() {
        if (getIntent().getExtras() != null) {
            boolean shouldOpen = getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false);
            if (shouldOpen) {
                sendBroadcast(new Intent("INTENT_ACTION_RESET_PASS_FROM_SERVICE_SUCCESS"));
                ActivityCompat.finishAffinity(this);
                return;
            }
        }
        startNewTask(getHomeActivityClass());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        continueButton.setVisibility(View.GONE);
    }

    @Override
    public void onPreSetup() {
        ThemeItem themeItem = ThemeHelper.getInstance(this).getSelectedPatternTheme(this);
        ThemeHelper.getInstance(this).saveThemeId(this, themeItem.getCategoryId());
        ThemeHelper.getInstance(this).saveThemeType(this, themeItem.getStyleId());
    }
}
