/*
 * Finds which installed apps handle dialing, image viewing and SMS by asking the PackageManager
 * for activities matching a suitable intent and taking the first result. The string lookups go
 * through resolveFirstNonAndroidPackage, which skips handlers from the android package and falls
 * back to no_package_found; KnownPackages keeps their results as constants. getDialerAppInfo and
 * the isDefaultDialer checks use the first ACTION_DIAL match directly, and AppListLoadTask relies
 * on them to drop the dialer from the launcher list and add it back once.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.app.resource.fingerprint.BaseApplication;

import java.util.List;

/**
 * class containing all the queries for default applications
 * as defined by KnownPackages object
 *
 */
public class DefaultAppResolver {

    private static final String ANDROID_PACKAGE = "android";


    //region Public Methods
    // ------------------------------------------------------------------
    public static AppInfo getDialerAppInfo(PackageManager pm) {
        AppInfo appInfo = new AppInfo();
        Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
        final List<ResolveInfo> list = pm.queryIntentActivities(dialerIntent, 0);
        // With no dial handler the AppInfo keeps its constructor defaults and is still returned.
        if (!list.isEmpty() ) {
            ResolveInfo dialerRes = list.get(0);

            appInfo.setName(dialerRes.activityInfo.loadLabel(pm).toString());
            appInfo.setIcon(dialerRes.loadIcon(pm));
            appInfo.setAppId(dialerRes.activityInfo.packageName);
            appInfo.setSystemAppFlag(1);
            appInfo.setPriority(4);

        }
        return appInfo;
    }

    public static String getImageViewerPackage() {
        Intent viewPhotoIntent = createImageViewIntent();
        return resolveFirstNonAndroidPackage(viewPhotoIntent);
    }

    private static String resolveFirstNonAndroidPackage(Intent intent) {
        // Returned unchanged when nothing handles the intent or every handler belongs to the
        // android package.
        String packageName = "no_package_found";
        // Uses the application instance's PackageManager, so BaseApplication must exist before
        // these lookups run, including the ones KnownPackages makes.
        List<ResolveInfo> resInfoList = BaseApplication.getInstance().getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageString = resolveInfo.activityInfo.packageName;
            // The first handler outside the android package wins, in the order the query returns
            // them.
            if (!packageString.equalsIgnoreCase(DefaultAppResolver.ANDROID_PACKAGE)) {
                packageName = packageString;
                break;
            }
        }

        return packageName;
    }

    public static String getDialerPackage() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        return resolveFirstNonAndroidPackage(intent);
    }

    public static String getMessagingPackage() {
        Intent messagingIntent = createSmsIntent();
        return resolveFirstNonAndroidPackage(messagingIntent);
    }
    //endregion


    //region Private Helper Methods
    //------------------------------------------------------------------

    private static Intent createImageViewIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android.cursor.dir/image");
        return intent;
    }

    private static Intent createSmsIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setType("vnd.android-dir/mms-sms");
        return intent;
    }
    //endregion

    public static boolean isDefaultDialer(String packageString) {
        final BaseApplication baseApplication = BaseApplication.getInstance();
        PackageManager pm = baseApplication.getPackageManager();
        return isDefaultDialerWithManager(packageString, pm);
    }

    /**
     * Compares only with the first ACTION_DIAL match, without the android-package filter that
     * getDialerPackage applies, and queries the PackageManager again on every call.
     */
    public static boolean isDefaultDialerWithManager(String packageString, PackageManager pm) {

        Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
        final List<ResolveInfo> list = pm.queryIntentActivities(dialerIntent, 0);

        // With no dial handler, no package counts as the default dialer.
        if (list.isEmpty()) {
            return false;
        }
        ResolveInfo defaultDialer = list.get(0);
        return packageString.equals(defaultDialer.activityInfo.packageName);
    }

}
