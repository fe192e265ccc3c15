package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Screens the navigation drawer leaves to: the app's store page, or the app started afresh.
 */
public class ScreenNavigator {

    /**
     * Opens this app's page in the store, where the user rates it or finds the developer's other
     * apps.
     */
    public static void navigate(Activity activity) {
        AppUiUtils.openMarketPage(activity, activity.getPackageName());
    }

    /**
     * Starts the app again from its launcher screen in a new task and closes this one.
     */
    public static void navigateRestart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
