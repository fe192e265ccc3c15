package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Collection;
import java.util.List;

/**
 * Small static helpers: toasts, a running-service check, the soft keyboard and file uris. The
 * keyboard and uri helpers share their code with AppUiUtils.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Longer toast, for messages the user must read before acting.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Looks the service class up among the services of this process that are running now.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (serviceClass.getName().equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void hideKeyboard(Context context, View view) {
        AppUiUtils.hideKeyboard(context, view);
    }

    /**
     * Shows the keyboard for the focused view of the activity, or hides it.
     */
    public static void setKeyboardShown(Activity activity, boolean shown) {
        if (shown) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                AppUiUtils.showKeyboard(activity, view);
            }
        } else {
            AppUiUtils.hideActivityKeyboard(activity);
        }
    }

    public static Uri toFileUri(Context context, String path) {
        return AppUiUtils.toFileUri(context, path);
    }

    public static Uri getFileUri(Context context, String path) {
        return AppUiUtils.toFileUri(context, path);
    }
}
