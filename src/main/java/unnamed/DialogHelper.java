package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.resource.fingerprint.R;

/**
 * Builds and shows the app's simple alert dialogs. A null listener on a button just closes the
 * dialog.
 */
public class DialogHelper {

    public static AlertDialog.Builder createAlertBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * Message with OK, which runs the listener, and Cancel, which only closes the dialog.
     */
    public static AlertDialog showMessageDialog(Context context, int messageId,
                                                DialogInterface.OnClickListener okListener) {
        return showMessageDialogWithNegative(context, messageId, okListener, null);
    }

    public static AlertDialog showMessageDialogWithNegative(Context context, int messageId,
                                                            DialogInterface.OnClickListener okListener,
                                                            DialogInterface.OnClickListener cancelListener) {
        return createAlertBuilder(context)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, cancelListener)
                .show();
    }

    public static AlertDialog showConfirmDialog(Context context, int messageId,
                                                DialogInterface.OnClickListener okListener) {
        return showMessageDialogWithNegative(context, messageId, okListener, null);
    }

    /**
     * Yes/No question; each answer runs its own listener.
     */
    public static AlertDialog showQuestion(Context context, int messageId,
                                           DialogInterface.OnClickListener yesListener,
                                           DialogInterface.OnClickListener noListener) {
        return createAlertBuilder(context)
                .setMessage(messageId)
                .setPositiveButton(R.string.yes, yesListener)
                .setNegativeButton(R.string.no, noListener)
                .setCancelable(false)
                .show();
    }
}
