package com.app.resource.fingerprint.ui.change_theme;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.SetupPasswordFragment;

import unnamed.DialogHelper;
import unnamed.Theme;

/**
 * Screen for setting the password that goes with a chosen theme. The theme and its index come from
 * the launching intent. onResume marks the theme as pending (applyTheme); the pending mark is cleared
 * whenever the screen pauses, is destroyed, is abandoned by back, or is finished.
 */
public class ChangePassThemeActivity extends SetupActivity {
    SetupPasswordFragment passwordFragment;
    private int themeIndex;
    private Theme themeSubject;

    /**
     * Loads the theme extras. This must run before anything that reads themeSubject. If
     * "THEME_SUBJECT" is missing, themeSubject stays null and onCreate fails at
     * getDownloadCount().
     */
    public void readThemeExtras() {
        themeIndex = getIntent().getIntExtra("INDEX_THEME", 0);
        themeSubject = (Theme) getIntent().getSerializableExtra("THEME_SUBJECT");
    }

    @Override
    public void goToNextStep() {
        // Clears the pending mark, then applies the theme for good (the new password is already
        // saved).
        getLockManager().setPendingThemeId(this.getContext(), "");
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            getLockManager().applyIcon(this, themeSubject, themeIndex);
        } else {
            showToastResource(R.string.l_theme_applied);
            getLockManager().applyWallpaper(this, themeSubject, themeIndex);
        }
        // -1 is RESULT_OK, which tells the caller the theme was applied.
        setResult(-1);
        finish();
    }

    /**
     * Shows the theme preview as the background. Fingerprint stays enabled, and paging between
     * setup pages is switched off.
     */
    public void showThemePreview() {
        setViewBackground(findViewById(R.id.rootView), getLockManager().getThemeItemDrawable(this, themeSubject, themeIndex));
        passwordFragment.setFingerprintEnabled(true);
        passwordFragment.setPagesEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave straight away. Only confirming the note dialog clears the pending theme
        // and finishes; the negative button just closes the dialog.
        DialogHelper.showMessageDialogWithNegative(this, R.string.set_password_note, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getLockManager().setPendingThemeId(ChangePassThemeActivity.this.getContext(), "");
                finish();
            }
        }, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme_password);

        continueButton.setVisibility(View.GONE);
        passwordFragment = (SetupPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.passwordFragment);

        // Must come before the prompt choice and showThemePreview(), because both read the theme
        // fields.
        readThemeExtras();
        // A download count of 0 picks the primary prompt; any other count picks the secondary one.
        if (themeSubject.getDownloadCount() == 0) {
            passwordFragment.showPrimaryPrompt();
        } else {
            passwordFragment.showSecondaryPrompt();
        }
        showThemePreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLockManager().setPendingThemeId(this.getContext(), "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, even briefly, discards the pending theme.
        getLockManager().setPendingThemeId(this, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        getLockManager().applyTheme(this, themeSubject, themeIndex);
    }
}
