/*
 * Shows toasts through the application context. The last toast is kept in a static field, so each
 * new toast cancels the previous one and messages don't queue up behind each other.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.app.resource.fingerprint.BaseApplication;

public class ToastUtils {

    /**
     * The most recent toast. It is only ever reassigned, never set back to null.
     */
    private static Toast currentToast;


    private static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }


    public static void showToast(int resId) {
        cancelToast();
        // Using the application context lets this be called without an activity.
        currentToast = Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT);
        currentToast.show();
    }


    public static void showToast(CharSequence content) {
        cancelToast();
        currentToast = Toast.makeText(BaseApplication.getInstance(), content, Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showCenteredToast(CharSequence content) {
        cancelToast();
        currentToast = Toast.makeText(BaseApplication.getInstance(), content, Toast.LENGTH_SHORT);
        // Unlike AppLockHelper.showCenteredToast, this toast sits exactly at the center with no
        // offset and does not skip empty text.
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();
    }

    public static void showLongToast(int resId) {
        cancelToast();
        currentToast = Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_LONG);
        currentToast.show();
    }


    public static void showLongToast(CharSequence content) {
        cancelToast();
        currentToast = Toast.makeText(BaseApplication.getInstance(), content, Toast.LENGTH_LONG);
        currentToast.show();
    }
}
