/*
 * Screen where the user enters a reset code. ResetPasswordPresenter handles the code and calls
 * back one of the ResetPasswordView methods to go to pattern setup, a passcode reset, an OK result
 * or a recovery-email dialog. The presenter is attached and given the launch intent before views
 * are bound. When launched with EXTRA_OPEN_RESET_PASS_FROM_SERVICE, that flag is passed on to
 * ResetPassActivity, and back broadcasts a lock-popup request and moves the task to the
 * background.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.DiySetupActivity;

import unnamed.AppUiUtils;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.InputSecurityMailDialog;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordView;

public class ForgotPassActivity extends BaseActivity implements ResetPasswordView, TextView.OnEditorActionListener,
        ViewToolBar.ToolBarClickListener {

    @BindView(R.id.id_edt_forgot_pass_code)
    EditText mEdtCodeToResetPass;
    @BindView(R.id.id_root)
    View viewRoot;

    private ViewToolBar toolBar;

    private ResetPasswordPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);

        // init presenter
        presenter = new ResetPasswordPresenter();
        presenter.attachView(this);
        presenter.setIntent(getIntent());

        initViews();
        initListeners();
    }

    /**
     * onEditorAction calls this with null, so it must not depend on v. Empty input shows a toast
     * and never reaches the presenter.
     */
    public void onClickResetPassword(View v) {
        String strTxt = mEdtCodeToResetPass.getText().toString();
        if (strTxt.isEmpty()) {
            ToastUtils.showToast(getString(R.string.all_msg_password_empty));
            return;
        }
        presenter.onClickResetPassword(strTxt);
    }

    public void onClickSendVerifyCode(View v) {
        presenter.onForgotPasswordClick();
    }

    /**
     * ButterKnife.bind must come first, because ViewToolBar is built from viewRoot, which is null
     * until binding runs.
     */
    private void initViews() {
        // init views
        ButterKnife.bind(this);

        // init toolbar
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);
        toolBar.setTitle(getString(R.string.forgot_pass_title));
        // INVISIBLE keeps the button's space in the toolbar, and onRightClick does nothing anyway.
        toolBar.setRightVisibility(View.INVISIBLE);
    }

    private void initListeners() {
        mEdtCodeToResetPass.setOnEditorActionListener(this);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // do nothing
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits, and returning true consumes it. Any other action returns
        // false and gets the default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                onClickResetPassword(null);
                return true;
        }
        return false;
    }

    @Override
    public void showPatternReset() {
        // This screen finishes after opening pattern setup, so back does not return to it.
        openActivity(DiySetupActivity.class);
        finish();
    }

    @Override
    public void showSecondaryReset() {
        // Returns RESULT_OK to the caller, which decides what a secondary reset means.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPasscodeReset() {
        // This screen is not finished here, so back from ResetPassActivity returns to it. Only a
        // true flag is forwarded, and a missing or false one is left out.
        Intent intent = new Intent(this, ResetPassActivity.class);
        if (getIntent().getExtras() != null) {
            boolean shouldOpen = getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false);
            if (shouldOpen) {
                intent.putExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", true);
            }
        }
        startActivity(intent);
    }

    @Override
    public void showEmailSetup() {
        InputSecurityMailDialog dialog = InputSecurityMailDialog.newInstance();
        dialog.setMailInputListener(new InputSecurityMailDialog.OnMailInputListener() {
            @Override
            public void onMailEntered(String mail) {
                // The mail entered becomes the recovery address, and a completion toast confirms
                // it.
                getLockManager().setRecoveryEmail(getContext(), mail);
                showToastResource(R.string.forgot_pass_complete);
            }
        });
        AppUiUtils.showFragment(this, dialog, "InputYouSecurityMailDialog");
    }

    @Override
    public void onBackPressed() {
        // getExtras is checked for null before the flag is read. Normal back handling still
        // follows in both cases.
        if (getIntent().getExtras() != null) {
            boolean shouldOpen = getIntent().getExtras().getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false);
            if (shouldOpen) {
                sendBroadcast(new Intent("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP"));
                Logger.logDebug("sendBroadcast INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP");
                moveTaskToBack(true);
            }
        }
        super.onBackPressed();
    }
}
