/*
 * Static helpers for the app lock. They look up the country code as Rx Observables, register the
 * package-change receiver, turn package data into AppInfo entries and build file Uris. They also
 * check fingerprint and lock readiness, hold the settings-lock and uninstall-protection flags,
 * launch apps, store pages and email, and show dialogs and toasts. Dialogs and the receiver live
 * in static fields, so each new call can dismiss or unregister the previous one before replacing
 * it. Persistent flags go through Paper, SharedPreferences or AppDataManager, and changes to the
 * locked list are posted on EventBus.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.service.NewAppInstalledReceiver;
import com.app.resource.fingerprint.ui.base.BaseActivity;

import io.paperdb.Paper;

import java.io.File;
import java.util.List;
import java.util.Locale;
import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import org.greenrobot.eventbus.EventBus;

public class AppLockHelper {
    /**
     * The last uninstall prompt that was built. showPreventUninstallDialog dismisses it if it is
     * still showing before creating a new one.
     */
    private static MaterialDialog promptDialog;
    /**
     * The single progress dialog shared by the show and dismiss methods. It is null when no dialog
     * has been created since the last dismiss.
     */
    private static ProgressDialog progressDialog;
    /**
     * Receiver registered on the application context by refreshPackageReceiver. It is kept so the
     * next refresh can unregister it before registering a new one.
     */
    private static NewAppInstalledReceiver packageReceiver;

    /**
     * Applies the selected theme and opens its store page
     */
    static final void onDialogAction(Context context, Theme theme, int position, MaterialDialog dialog,
            DialogAction which) {
        // The theme is applied before the store is opened, so the choice is already stored if
        // starting the store activity throws.
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.applyTheme(context, theme, position);
        openMarket(context, theme.getAppId());
    }

    /**
     * Get the country code from Apple's service
     */
    public static Observable<String> getAppleCountryCode() {
        // Each subscription runs the fetch again. The blocking network call runs on whatever
        // thread the subscriber subscribes on.
        return Observable.create(AppLockHelper::fetchAppleCountryCode);
    }

    private static void fetchAppleCountryCode(ObservableEmitter<String> emitter) throws Exception {
        try {
            String url = "http://gsp1.apple.com/pep/gcc";

            UrlFetcher fetcher = new UrlFetcher();
            // Whatever text fetchUrl returns is lower-cased whole, so a reply of "US" is emitted
            // as "us". A null reply or a failed fetch goes to the catch.
            String uid = fetcher.fetchUrl(url);
            uid = uid.toLowerCase();
            emitter.onNext(uid);
            emitter.onComplete();
        } catch (Exception e) {
        }
        // When the fetch fails, the empty catch falls through to here. Subscribers then get ""
        // rather than an error.
        emitter.onNext("");
        emitter.onComplete();
    }

    public static Observable<String> getCountryCode(Context context) {
        return Observable.create(emitter -> AppLockHelper.emitCountryCode(context, emitter));
    }

    /**
     * Prefers the SIM country, then the network country, each lower-cased. It emits "" when
     * neither is a two-letter code or when the lookup throws.
     */
    private static void emitCountryCode(Context context, ObservableEmitter<String> emitter) throws Exception {
        String country = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountryIso = telephonyManager.getSimCountryIso();
            if (simCountryIso != null && simCountryIso.length() == 2) { // SIM country code is available
                // Lower-casing in Locale.US keeps ASCII results stable under locales such as
                // Turkish, where "I" would become a dotless i.
                country = simCountryIso.toLowerCase(Locale.US);
            } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {

                // This branch is reached only on non-CDMA phones whose SIM code is missing or not
                // two letters. A CDMA phone in that state emits "".
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (networkCountryIso != null && networkCountryIso.length() == 2) { // network country code is available
                    country = networkCountryIso.toLowerCase(
                            Locale.US);
                }
            }
        } catch (Exception e) {
        }
        emitter.onNext(country);
        emitter.onComplete();
    }

    /**
     * Does nothing until the new-app-install lock has been asked. After that, each call replaces
     * the receiver for package added, removed and replaced broadcasts.
     */
    public static void refreshPackageReceiver(Context context) {
        AppDataManager dataManager = AppComponents.getInstance().getDataManager();

        if (dataManager.isNewAppInstallLockAsked()) {
            try {
                // Unregistering the old receiver first keeps repeated refreshes from leaving
                // several receivers that get the same broadcast. An exception from a receiver that
                // is already unregistered is only logged.
                if (packageReceiver != null) {
                    context.getApplicationContext().unregisterReceiver(packageReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // These broadcasts carry a package: data Uri, so the filter needs this scheme to match
            // any of them.
            filter.addDataScheme("package");
            packageReceiver = new NewAppInstalledReceiver();
            // Registering on the application context ties the receiver to the process rather than
            // to the calling activity.
            context.getApplicationContext().registerReceiver(packageReceiver, filter);

        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The field is cleared even if the dialog was already hidden, so the next show starts
            // from null.
            progressDialog = null;
        }
    }

    /**
     * get the application information entity class
     */
    @NonNull
    public static AppInfo toAppEntry(PackageManager pkgManager, PackageInfo pkgInfo) {
        // Label and package name come from the PackageInfo. The default dialer package gets the
        // icon DefaultAppResolver supplies instead of its own.
        AppInfo appInfo = new AppInfo();
        appInfo.setName(pkgInfo.applicationInfo.loadLabel(pkgManager).toString());
        appInfo.setAppId(pkgInfo.packageName);
        appInfo.setIcon(DefaultAppResolver.isDefaultDialer(pkgInfo.packageName)
                ? DefaultAppResolver.getDialerAppInfo(pkgManager).getIcon()
                : pkgInfo.applicationInfo.loadIcon(pkgManager));
        // Apps with FLAG_SYSTEM get system flag value 2. Other apps keep whatever AppInfo sets by
        // default.
        if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            appInfo.setSystemAppFlag(2);
        }
        return appInfo;
    }

    @NonNull
    public static AppInfo toAppEntry(PackageManager pkgManager, ResolveInfo resolveInfo) {
        // Same mapping as the PackageInfo overload, but built from a ResolveInfo. The label is
        // loaded through the resolved activity, while the icon and the system flag come from its
        // application.
        final AppInfo appInfo = new AppInfo();

        appInfo.setName(resolveInfo.loadLabel(pkgManager).toString());
        appInfo.setAppId(resolveInfo.activityInfo.packageName);
        Drawable icon = null;
        if (DefaultAppResolver.isDefaultDialer(appInfo.getAppId())) {
            icon = DefaultAppResolver.getDialerAppInfo(pkgManager).getIcon();
        } else {
            icon = resolveInfo.activityInfo.applicationInfo.loadIcon(pkgManager);
        }
        appInfo.setIcon(icon);
        if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            appInfo.setSystemAppFlag(2);
        }
        return appInfo;
    }

    /**
     * Returns null for a package that is not installed. getApplicationIcon then throws, and the
     * catch leaves icon unset.
     */
    public static Drawable getAppIcon(String appId) {
        Drawable icon = null;
        try {
            final PackageManager pm = BaseApplication.getInstance().getPackageManager();
            if (DefaultAppResolver.isDefaultDialer(appId)) {
                icon = DefaultAppResolver.getDialerAppInfo(pm).getIcon();
            } else {
                icon = pm.getApplicationIcon(appId);
            }
        } catch (Exception e) {
        }
        return icon;
    }

    public static String getDeviceInfo() {
        // Builds a semicolon-separated line such as
        // "brand:<maker>;model:<model>;android_version:33" for email bodies.
        StringBuilder sb = new StringBuilder();
        sb.append("brand:");
        sb.append(Build.MANUFACTURER).append(";");
        sb.append("model:");
        sb.append(Build.MODEL).append(";");
        sb.append("android_version:");
        int version = Build.VERSION.SDK_INT;
        sb.append(version);
        String deviceInfo = sb.toString();
        return deviceInfo;
    }

    /**
     * Finds the MediaStore files row whose _data column equals path, newest first, and returns its
     * content Uri. If no row exists, it inserts one for the path and returns the Uri from the
     * insert.
     */
    private static Uri getOrInsertMediaUri(String path, Context context) {
        ContentValues mInsertValues;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data = ?", new String[]{path}, "date_added desc");
        // A null cursor means the provider could not be queried. Null is returned and nothing is
        // inserted.
        if (cursor == null) {
            return null;
        }
        cursor.moveToFirst();
        // An empty result leaves the cursor after the last row. The cursor is closed before the
        // insert.
        if (cursor.isAfterLast()) {
            cursor.close();
            mInsertValues = new ContentValues();
            mInsertValues.put("_data", path);
            return contentResolver.insert(MediaStore.Files.getContentUri("external"), mInsertValues);
        }
        // The row's _id is appended to the external files Uri, so id 42 yields that Uri plus
        // "/42".
        int cursorCount = cursor.getColumnIndex("_id");
        Uri createGetContentUri = MediaStore.Files.getContentUri("external");
        Uri fileGetUri = createGetContentUri.buildUpon().appendPath(Integer.toString(cursor.getInt(cursorCount))).build();
        cursor.close();
        return fileGetUri;
    }

    public static Uri getUriForPath(@NonNull Context context, String path) {
        if (path != null && !path.isEmpty()) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return Uri.fromFile(new File(path));
                }
                return getOrInsertMediaUri(path, context);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static boolean isNotSupported(Context context) {
        // True only for the NOT_SUPPORT status. Every other status returns false.
        return FingerprintChecker.getFingerprintStatus(context) == FingerprintStatus.NOT_SUPPORT;
    }

    /**
     * Raw-typed version of isNullOrEmpty with the same rule: null or empty gives true.
     */
    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isServiceEnabled() {
        // The check runs against the application instance, not a caller-supplied context.
        ServiceHelper service = AppComponents.getInstance().getServiceHelper();
        Context context = BaseApplication.getInstance();
        return service.isServiceEnabled(context);
    }

    /**
     * Requires both READY_FOR_USE hardware status and the fingerprint setting held by
     * ThemeManager. The setting is read only once the status check passes.
     */
    public static boolean isAppLockReady(Context context) {
        FingerprintStatus status = FingerprintChecker.getFingerprintStatus(context);
        if (status == FingerprintStatus.READY_FOR_USE) {
            return ThemeManager.getInstance().isFingerprintEnabled(context);
        }
        return false;
    }

    /**
     * Same check as isAppLockReady, but the fingerprint setting comes from the activity's own lock
     * manager.
     */
    public static boolean isActivityLockReady(BaseActivity activity) {
        FingerprintStatus status = FingerprintChecker.getFingerprintStatus(activity);
        if (status == FingerprintStatus.READY_FOR_USE) {
            return activity.getLockManager().isFingerprintEnabled(activity);
        }
        return false;
    }

    public static <T> boolean isNotEmpty(List<T> list) {
        return !isNullOrEmpty(list);
    }

    public static <T> boolean isNullOrEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when every list is null or empty, and also when no lists are passed. It stops at the
     * first list that has items.
     */
    public static <T> boolean allEmpty(List<T>... lists) {
        for (List<T> i : lists) {
            if (!isNullOrEmpty(i)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPreventUninstallEnabled() {
        // Reads false until setPreventUninstallEnabled has written this key. Both methods must use
        // the same Paper key string.
        return Paper.book().read("KEY_ENABLE_PREVENT_UNINSTALL", false);
    }

    /**
     * Reads the flag RateDialogHelper.enableRateDialog stores once the rate prompt has been given.
     */
    public static boolean isRated(Context context) {
        return context.getSharedPreferences(RateDialogHelper.PRE_SHARING_ENABLE_SHOW_RATE, Context.MODE_PRIVATE)
                .getBoolean(RateDialogHelper.PRE_SHARING_IS_SHOW_RATE, false);
    }

    public static boolean isSettingsLocked() {
        AppDataManager dataManager = AppComponents.getInstance().getDataManager();
        // Settings counts as locked only if its package id is in the locked-app list.
        return dataManager.getLockedAppIds().contains("com.android.settings");
    }

    /**
     * Locks the settings app
     */
    public static void lockSettingsApp() {
        final AppDataManager dataManager = AppComponents.getInstance().getDataManager();
        // While app lock is disabled, the call does nothing and posts no event.
        if (!dataManager.isAppLockEnabled()) {
            return;
        }
        dataManager.addLockedAppId("com.android.settings");
        // Tells EventBus subscribers that the locked-app list changed.
        EventBus.getDefault().post(AppEvent.APPS_LOCKED_CHANGED);
    }

    /**
     * Turns a Dropbox share link into a direct download link
     */
    public static String toDropboxDirectUrl(String link) {
        return link.replace("www.dropbox.", "dl.dropboxusercontent.")
                .replace("dropbox.", "dl.dropboxusercontent.");
    }

    /**
     * Launches the given app; the default dialer opens the dial screen
     *
     * @param context
     * @param applicationId
     */
    public static void launchApp(Context context, String applicationId) {
        Intent launchIntent = null;
        // The default dialer is opened with ACTION_DIAL instead of its launch intent.
        if (DefaultAppResolver.isDefaultDialer(applicationId)) {
            launchIntent = new Intent(Intent.ACTION_DIAL);
        } else {
            PackageManager pm = context.getPackageManager();
            launchIntent = pm.getLaunchIntentForPackage(applicationId);
        }
        // A package with no launcher entry, or one that is not installed, gives a null intent, and
        // nothing is started.
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }

    /**
     * Open in  google store or Browser
     *
     * @param context
     * @param applicationId
     */
    private static void openMarket(Context context, String applicationId) {
        try {
            // The market: scheme targets a store app. If no app handles it, the catch opens the
            // Play Store web page instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + applicationId)));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + applicationId)));
        }

    }

    /**
     * Send with Email Client to given email
     */
    public static void sendEmail(Activity activity, String targetEmail, String subject) {
        // Passes false for the new-task flag, so the chooser opens in the activity's own task.
        sendEmail(activity, targetEmail, subject, false);
    }

    /**
     * Opens a chooser of email apps with the address, subject and device info filled in. It
     * returns false and shows a toast when no app can handle it. Pass true for newTack from a
     * non-activity context, which needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static boolean sendEmail(Context context, String targetEmail, String subject,
            boolean newTack) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + targetEmail));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Three blank lines go before the device info, so the message starts above it.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + AppLockHelper.getDeviceInfo());
        if (newTack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(Intent.createChooser(intent,
                    context.getString(R.string.app_lock_choose_email_client)));
        } catch (ActivityNotFoundException e) {
            showCenteredToast(context, context.getString(R.string.app_lock_error_no_email_client));
            return false;
        }

        return true;
    }

    public static void setPreventUninstallEnabled(boolean enable) {
        Paper.book().write("KEY_ENABLE_PREVENT_UNINSTALL", enable);
    }

    public static void showPreventUninstallDialog(final Context context,
            final Theme autoTheme, final int position) {

        // A null context or a null theme makes the call do nothing.
        if (context == null || autoTheme == null) return;

        // Only one prompt is kept. An open prompt is closed before the new one replaces it, and a
        // failed dismiss is ignored.
        if (promptDialog != null && promptDialog.isShowing()) {
            try {
                promptDialog.dismiss();
            } catch (Exception e) {
            }
        }
        try {
            promptDialog =
                    new MaterialDialog.Builder(context).title(R.string.app_rate_uninstall_title)
                            .content(R.string.app_rate_uninstall_content)
                            .positiveText(R.string.app_rate_uninstall_rate)
                            .negativeText(R.string.app_rate_uninstall_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                                    // Only the positive button applies the theme and opens the
                                    // store.
                                    onDialogAction(context, autoTheme, position, dialog, which);
                                }
                            })
                            .build();
            // Showing can throw when the context's window is no longer valid. The error is
            // swallowed and no prompt appears.
            promptDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Show progress dialog with the default message
     *
     * @param context
     */
    public static void showDefaultProgressDialog(Context context) {
        showProgressDialog(context, context.getString(R.string.alert_please_wait_text));
    }

    public static void showProgressDialog(Context context, int titleId) {
        showProgressDialog(context, context.getString(titleId));
    }

    public static void showProgressDialog(Context context, String title) {
        try {
            // Closes any earlier progress dialog, so at most one is held at a time.
            dismissProgressDialog();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(title);
            // Touches outside the dialog don't close it. It stays open until dismissProgressDialog
            // or a back press.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toast will be displayed in center of screen
     */
    public static void showCenteredToast(Context context, String message) {
        // With Gravity.CENTER, a y offset of 230 moves the toast 230 pixels below the screen
        // center.
        final int yOffset = 230;
        // An empty message or a null context shows nothing. The message itself must not be null.
        if (!message.isEmpty() && context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, yOffset);
            toast.show();
        }

    }
}
