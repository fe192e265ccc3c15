/*
 * Reports whether a package is installed by asking PackageManager for its ApplicationInfo.
 */
package unnamed;

import android.content.Context;

public class PackageChecker {

    public static boolean isInstalled(Context context, String packageName) {
        boolean found = true;
        try {
            if (StringUtils.isEmpty(packageName)) {
                return false;
            }
            // Only the exception matters: a package that is not installed throws, which clears
            // found.
            context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (Exception ex) {
            found = false;
        }
        return found;
    }
}
