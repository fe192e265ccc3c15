/*
 * Handles forgotten-password recovery: it makes a random code, stores it in VerifyCodeStore, and
 * asks AccountApi to mail it to the saved recovery address. When the user enters the code, it is
 * checked against the stored one, and a match opens the secondary, pattern or passcode reset
 * screen. setIntent must be called before a code is verified.
 */
package unnamed;

import android.content.Intent;

import java.security.SecureRandom;
import java.util.Locale;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
    private Intent intent;

    private static final int CODE_LENGTH = 6;

    private String generateCode() {
        // nextInt(0x1000000) gives a value below 16^6, and %06x prints it as exactly six lowercase
        // hex digits padded with zeros; for example, 171 becomes "0000ab".
        return String.format(Locale.US, "%06x", new SecureRandom().nextInt(0x1000000));
    }


    private void navigateByTheme() {
        ThemeItem theme = ThemeHelper.getInstance(getView().getContext()).getSelectedPatternTheme(getView().getContext());
        ThemeHelper.getInstance(getView().getContext()).saveTheme(getView().getContext(), theme);
        // A pattern theme style id of 2 opens the pattern reset; every other id opens the passcode
        // reset. The theme is saved before either screen opens.
        if (theme.getStyleId() == 2) {
            getView().showPatternReset();
        } else {
            getView().showPasscodeReset();
        }
    }

    private void onVerified() {
        if (intent.hasExtra("EXTRA_FORGOT_SECONDARY_PASSWORD")) {
            getView().showSecondaryReset();
        } else {
            navigateByTheme();
        }
    }

    public void sendVerifyCode(String email, String code) {

        AppLockHelper.showProgressDialog(getView().getContext(), getString(R.string.loading_verify_code));
        String packageName = "com.fingerlock.app.locker.applock.fingerprint";
        AccountApi.getInstance().forgotPassword(packageName, email, code, new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response, String... messages) {
                //000đã gui mail
                Logger.logDebug("onClickResetPassword %s", response.getResponseCode());
                AppLockHelper.dismissProgressDialog();
                // A response code of "000" shows the code-sent message; any other code, like a
                // failure, shows the other message.
                int resId = "000".equals(response.getResponseCode()) ? R.string.message_code_sent : R.string.message_gt_code;
                ToastUtils.showToast(resId);

            }

            @Override
            public void onFailure(ApiError apiError) {
                Logger.logDebug("onClickSendVerifyCode %s", apiError.getMessage());
                AppLockHelper.dismissProgressDialog();
                ToastUtils.showToast(R.string.message_gt_code);
            }


        });
    }

    public void onClickResetPassword(String code) {
        String verifyCode = VerifyCodeStore.getVerifyCode();
        // The case-insensitive comparison accepts hex letters in either case. An expired code has
        // already been replaced by an empty string, so no non-empty input matches it.
        if (code == null || code.isEmpty() || !code.equalsIgnoreCase(verifyCode)) {
            ToastUtils.showToast(R.string.message_code_incorrect);
        } else {
            onVerified();
        }
    }

    public void onForgotPasswordClick() {
        // The network check must pass (the online check is the same check).
        if (!UiUtils.isNetworkAvailable(getView().getContext())) {
            ToastUtils.showToast(R.string.message_none_internet);
            return;
        }
        String email = getSettings().getRecoveryEmail(getView().getContext());
        // With no recovery email saved, the view asks the user to set one instead of sending a
        // code.
        if (email == null || email.equals("")) {

            getView().showEmailSetup();
        } else if (email == null || email.equals("")) {
            ToastUtils.showToast(R.string.err_message_input_mail);

        } else {
            String code = generateCode();


            // The code is stored, which also starts its 30-minute lifetime, before the request
            // goes out, so it can be checked even while the mail is still on its way.
            VerifyCodeStore.setVerifyCode(code);
            sendVerifyCode(email, code);
        }
    }


    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
