/*
 * Static UI helpers sharing process-wide state: one last-click time for double-click detection,
 * one current ProgressDialog and one current Toast, each replaced when a new one is shown. The
 * other helpers check lists, visibility, network and installed packages, play animations and
 * vibrate.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.app.resource.fingerprint.R;

import java.util.List;

public class UiUtils {
    public static final int LONG_DELAY_MS = 2000;
    private static long lastClickTime;
    /**
     * The dialog created by showProgressDialog; dismissProgressDialog clears it so the next call
     * starts fresh.
     */
    private static ProgressDialog progressDialog;
    /**
     * The last toast shown, cancelled before the next one so toasts never queue.
     */
    private static Toast toast;

    public static final AlphaAnimation FADE_ANIMATION = new AlphaAnimation(1.0f, 0.5f);

    /**
     * Plays the appear animation on a view that has just been made visible.
     */
    public static void startAnimationFive(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    /**
     * Plays the disappear animation on a view that has just been hidden.
     */
    public static void startAnimationTwo(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Dismisses only a dialog still showing, then drops the reference in either case.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    //kiểm tra app có đang được cài trên máy không
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Null or empty names return false without a lookup; any lookup failure,
        // NameNotFoundException included, also gives false.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only Wi-Fi and mobile connections count as available; other types, such as Ethernet, return
     * false, as does a null context.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType() || ConnectivityManager.TYPE_MOBILE == activeNetworkInfo.getType());
    }

    /**
     * True when called within 500 ms of the last recorded click; a true result doesn't update
     * lastClickTime, so the window keeps counting from the last accepted click. Example: calls at
     * 1000, 1300 and 1600 ms give false, true, false, because 1600 is 600 ms after 1000.
     */
    public static boolean isDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static <T> boolean isNotEmpty(List<T> list) {
        return !isEmpty(list);
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when every list is null or empty, and also when no lists are passed.
     */
    public static <T> boolean allEmpty(List<T>... list) {
        for (List<T> l : list) {
            if (!isEmpty(l)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posts the change to the view's message queue, so it runs later on the UI thread and can be
     * requested from other threads; a null view is ignored.
     */
    public static void setViewBackground(final View view, final Drawable drawable) {
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setBackground(drawable);
                }
            });
        }
    }

    /**
     * Skips null views, so callers can pass optional ones.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Cancels the previous toast first, so rapid calls replace the message instead of queueing it.
     */
    public static void showToast(Context context, int message) {
        cancelToast();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, CharSequence message) {
        cancelToast();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, context.getString(R.string.message_please_wait));
    }

    /**
     * Replaces any existing dialog. A BadTokenException, as when the context's window is no longer
     * valid, is printed and leaves progressDialog pointing at the unshown dialog.
     */
    public static void showProgressDialog(Context context, String message) {
        try {
            dismissProgressDialog();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (WindowManager.BadTokenException badTokenException) {
            badTokenException.printStackTrace();
        }
    }

    /**
     * From API 26 it uses a one-shot effect at amplitude 10 on the 1 to 255 scale; older versions
     * use the plain duration call. A null context does nothing.
     */
    public static void vibrate2(Context context, long duration) {
        if (context != null) {
            Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(duration, 10));
            } else {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
            }
        }
    }
}
