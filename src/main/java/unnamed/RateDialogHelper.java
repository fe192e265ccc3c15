/*
 * Counts app opens in the rate-dialog preferences and starts RateDialogActivity on the open whose
 * stored count equals the given target. saveRateDataAndShow first stores the rating config,
 * package name and service id, then runs the same check. The done flag and target count are
 * static, so they last only as long as the process.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.app.resource.fingerprint.lib.RateDialogActivity;

public class RateDialogHelper {
    public static String PRE_SHARING_ENABLE_SHOW_RATE = "PRE_SHARING_ENABLE_SHOW_RATE";
    public static String PRE_SHARING_IS_SHOW_RATE = "PRE_SHARING_IS_SHOW_RATE";
    public static String KEY_SHOW_RATEDIALOG_APPEAR = "KEY_SHOW_RATEDIALOG_APPEAR";
    private static boolean dialogDone;
    private static int targetCount;

    /**
     * Example with a target of 3: stored counts 0, 1 and 2 are each bumped by one and return
     * false. At 3 the count becomes 4, the done flag is cleared and the dialog starts. From 4 on
     * nothing is written and false comes back, so the dialog shows only once.
     */
    public static boolean showRateDialogIfDue(Context paramContext, int numberOfAppOpen) {
        targetCount = numberOfAppOpen;
        SharedPreferences preferences = paramContext.getApplicationContext().getSharedPreferences(
                RateDialogActivity.RATE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int appOpenCount = preferences.getInt(RateDialogActivity.KEY_APP_OPEN_COUNT, 0);
        if (appOpenCount <= numberOfAppOpen) {
            if (appOpenCount == numberOfAppOpen) {
                editor.putInt(RateDialogActivity.KEY_APP_OPEN_COUNT, numberOfAppOpen + 1);
                setDialogDone(false);
                // commit writes synchronously, so the bumped count is already stored when the
                // dialog activity starts.
                editor.commit();
                paramContext.startActivity(new Intent(paramContext, RateDialogActivity.class));
                return true;
            } else {
                editor.putInt(RateDialogActivity.KEY_APP_OPEN_COUNT, appOpenCount + 1);
                editor.commit();
                return false;
            }
        }
        return false;
    }

    public static void enableRateDialog(Context context) {
        // Sets the show-rate flag in its own preferences file, separate from the file that holds
        // the open counter.
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "PRE_SHARING_ENABLE_SHOW_RATE", Context.MODE_PRIVATE).edit();
        editor.putBoolean(PRE_SHARING_IS_SHOW_RATE, true);
        editor.commit();
    }

    public static boolean saveRateDataAndShow(Context context, int numberappopen, String packageName, String serviceId) {
        // The config flag is stored under the same name as the preferences file, and commit
        // completes before the open-count check runs.
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(
                RateDialogActivity.KEY_RATE_CONFIG, Context.MODE_PRIVATE).edit();
        editor.putBoolean(RateDialogActivity.KEY_RATE_CONFIG, true);
        editor.putString(RateDialogActivity.KEY_PACKAGE_NAME, packageName);
        editor.putString(RateDialogActivity.KEY_SERVICE_ID, serviceId);
        editor.commit();
        return showRateDialogIfDue(context, numberappopen);
    }

    public static boolean isDialogDone() {
        return dialogDone;
    }

    public static void setDialogDone(boolean done) {
        dialogDone = done;
    }
}
