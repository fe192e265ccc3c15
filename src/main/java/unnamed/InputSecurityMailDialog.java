/*
 * A dialog that asks for a security email address, built on BaseDialog's title, two buttons and
 * input field. The confirm button checks the text with EmailValidator: invalid input shows a toast
 * and keeps the dialog open, and valid input goes to the OnMailInputListener, if one is set,
 * before the dialog closes. The listener is taken from the host context in onAttach or set
 * directly, and onDetach clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.resource.fingerprint.ui.custom.BaseDialog;

public class InputSecurityMailDialog extends BaseDialog {
    public static final String TAG = "InputYouSecurityMailDialog";
    public InputSecurityMailDialog.OnMailInputListener mailInputListener;

    public interface OnMailInputListener {
        void onMailEntered(String mail);
    }

    /**
     * Called from onCreateView after BaseDialog has built its view, so the title, buttons and
     * input type are applied to that view.
     */
    private void setupDialog() {
        this.setTitleText(this.getString(R.string.info_input_security_mail));
        this.setLeftButtonText(this.getString(R.string.action_cancel));
        this.setRightButtonText(this.getString(R.string.action_send));
        this.setContentInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onConfirm(String emails) {
                // An invalid address leaves the dialog open, so the user can correct the text.
                if (!EmailValidator.isValidEmail(emails)) {
                    AppLockHelper.showCenteredToast(context, getString(R.string.toast_input_email_correct));
                } else {
                    // With no listener, a valid address is dropped and the dialog still closes.
                    if (InputSecurityMailDialog.this.mailInputListener != null) {
                        InputSecurityMailDialog.this.mailInputListener.onMailEntered(emails);
                    }

                    dismiss();
                }
            }

            @Override
            public void onLeftClick() {
                dismiss();
            }
        });
    }

    /**
     * The arguments bundle is empty; this dialog carries no starting text.
     */
    public static InputSecurityMailDialog newInstance() {
        InputSecurityMailDialog fragment = new InputSecurityMailDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the listener replaces any listener set earlier through
        // setMailInputListener.
        if (context instanceof InputSecurityMailDialog.OnMailInputListener) {
            this.mailInputListener = (InputSecurityMailDialog.OnMailInputListener) context;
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
        super.onDetach();
        // Cleared so the dialog holds no reference to a detached host.
        this.mailInputListener = null;
    }

    public void setMailInputListener(InputSecurityMailDialog.OnMailInputListener mailInputListener) {
        this.mailInputListener = mailInputListener;
    }
}
