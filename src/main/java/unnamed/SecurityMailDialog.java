/*
 * A dialog for viewing and changing the security email address, pre-filled with the current
 * address passed through newInstance. On confirm, a valid address goes to the
 * OnMailChangedListener if there is one; otherwise it is saved directly as the recovery email and
 * a success toast is shown. Both buttons hide the keyboard before dismissing, and onDetach resets
 * the keyboard-shown flag and clears the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.resource.fingerprint.ui.custom.BaseDialog;

public class SecurityMailDialog extends BaseDialog {
    public static final String TAG = "ChangeSecurityMailDialog";
    /**
     * Holds the same key that newInstance and onCreate write and read as a literal.
     */
    private static final String CUR_EMAILS_KEY = "CUR_EMAILS";
    private String currentEmails;
    public SecurityMailDialog.OnMailChangedListener mailChangedListener;

    public interface OnMailChangedListener {
        void onMailChanged(String email);
    }

    private void setupDialog() {
        this.setTitleText(this.getString(R.string.info_security_mail));
        this.setLeftButtonText(this.getString(R.string.action_cancel));
        this.setRightButtonText(this.getString(R.string.action_confirm));
        // The current address is put into the field only when it is not empty, so a new setup
        // starts with a blank input.
        if (!StringUtils.isEmpty(this.currentEmails)) {
            this.setContent(this.currentEmails);
        }

        this.setContentInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onConfirm(String emails) {
                if (!EmailValidator.isValidEmail(emails)) {
                    AppLockHelper.showCenteredToast(context, getString(R.string.toast_input_email_correct));
                } else {
                    if (SecurityMailDialog.this.mailChangedListener != null) {
                        SecurityMailDialog.this.mailChangedListener.onMailChanged(emails);
                    } else {
                        ThemeManager.getInstance().setRecoveryEmail(context, emails);
                        ToastUtils.showToast(R.string.toast_input_mail_success);
                    }

                    // The keyboard is hidden before dismiss so it does not stay open after the
                    // dialog closes.
                    AppUiUtils.hideKeyboard(getActivity(), edtContent);
                    dismiss();
                }
            }

            @Override
            public void onLeftClick() {
                AppUiUtils.hideKeyboard(getActivity(), edtContent);
                dismiss();
            }
        });
    }

    public static SecurityMailDialog newInstance(String emails) {
        SecurityMailDialog fragment = new SecurityMailDialog();
        Bundle args = new Bundle();
        args.putString("CUR_EMAILS", emails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the listener replaces any listener set earlier through
        // setMailChangedListener.
        if (context instanceof SecurityMailDialog.OnMailChangedListener) {
            this.mailChangedListener = (SecurityMailDialog.OnMailChangedListener) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave currentEmails null, which the empty check in setupDialog treats
        // as having no current address.
        if (this.getArguments() != null) {
            this.currentEmails = this.getArguments().getString("CUR_EMAILS");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.setupDialog();
        return view;
    }

    @Override
    public void onDetach() {
        // The keyboard-shown flag is reset only when the context is an Activity, and this happens
        // before super.onDetach runs.
        if (this.context instanceof Activity) {
            CollectionUtils.setKeyboardShown((Activity) this.context, false);
        }

        super.onDetach();
        this.mailChangedListener = null;
    }

    public void setMailChangedListener(SecurityMailDialog.OnMailChangedListener mailChangedListener) {
        this.mailChangedListener = mailChangedListener;
    }
}
