package unnamed;

import android.content.Context;

/**
 * Tells whether the app-check service can do its work, i.e. whether usage access is granted.
 * When it is not, the callers offer the usage-access settings screen.
 */
public class ServiceHelper {

    public boolean isServiceEnabled(Context context) {
        return PermissionHelper.getInstance().hasUsageAccess(context);
    }
}
