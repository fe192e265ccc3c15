package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

public class AuthDialogs {

    /**
     * Holds at most one dialog: each showAuthDialog dismisses the previous one first.
     */
    public static AlertDialog authDialog;


    /**
     * Show auth dialog
     *
     * @param context Context
     */
    public static void showAuthDialog(final Activity context) {
        // Does nothing when authentication is exempt or already possible. All exceptions are
        // swallowed.
        try {
            if (AuthPolicy.isAuthExempt() || canAuthenticate(context)) {
                return;
            }

            dismissAuthDialog();
            if (FingerprintHelper.getInstance().isAvailable()) {
                authDialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.app_name).setMessage(R.string.auth_recommend)
                        .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                dismissAuthDialog();
                                FingerprintHelper.getInstance().openSettings(context);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only after both calls run and the toast is shown. It returns false when exempt,
     * when already able to authenticate, or on any exception.
     */
    public static boolean tryAuthWithToast(Activity context) {
        try {
            if (AuthPolicy.isAuthExempt() || canAuthenticate(context)) {
                return false;
            }
            FingerprintHelper.getInstance().openSettings(context);
            showToast(context, context.getString(R.string.authentication_recommend));
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void dismissAuthDialog() {
        if (authDialog != null) {
            authDialog.dismiss();
            authDialog = null;
        }
    }


    public static boolean canAuthenticate(Activity activity) {
        return AuthPolicy.isAuthExempt() || FingerprintHelper.getInstance().isEnrolled(activity);
    }

    /**
     * Show toast
     *
     * @param context context
     * @param message message
     */
    private static void showToast(Context context, String message) {
        // The application context lets the toast outlive the activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
