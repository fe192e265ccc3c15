/*
 * Checks and requests Android runtime permissions, and opens the system screens for location, app
 * details and overlay access. Most has methods ask ContextCompat.checkSelfPermission and are true
 * only when every listed permission is granted. Each request method starts the system dialog only
 * when given an Activity. It tags the dialog with a code from PermissionRequestCode, so the answer
 * returns to that Activity's onRequestPermissionsResult. The settings openers use
 * startActivityForResult with their own codes for an Activity, and plain startActivity for any
 * other context.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils2 {
    /**
     * TargetApi only affects lint; the check itself runs on any API level through ContextCompat.
     */
    @TargetApi(23)
    public static boolean hasWriteCalendarPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestWriteCalendarPermission(@NonNull Context context) {
        // Any non-Activity context, such as an application or service context, makes this a silent
        // no-op; the answer arrives with code 1017.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_CALENDAR},
                    PermissionRequestCode.REQUEST_WRITE_CALENDAR);
        }
    }

    /**
     * Same single-permission check as above, for READ_CALENDAR.
     */
    @TargetApi(23)
    public static boolean hasReadCalendarPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReadCalendarPermission(@NonNull Context context) {
        // The answer arrives with code 1016, so a handler can tell calendar read results from
        // write results.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_CALENDAR},
                    PermissionRequestCode.REQUEST_READ_CALENDAR);
        }
    }

    /**
     * Single-permission check for RECEIVE_MMS.
     */
    @TargetApi(23)
    public static boolean hasReceiveMmsPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_MMS);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReceiveMmsPermission(@NonNull Context context) {
        // The result comes back under code 1015.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.RECEIVE_MMS},
                    PermissionRequestCode.REQUEST_RECEIVE_MMS);
        }
    }

    @TargetApi(23)
    public static boolean hasReadSmsPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReadSmsPermission(@NonNull Context context) {
        // The SMS permissions each have their own code (read 1014, receive 1013, send 1012), so
        // their answers are kept apart.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_SMS},
                    PermissionRequestCode.REQUEST_READ_SMS);
        }
    }

    @TargetApi(23)
    public static boolean hasReceiveSmsPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReceiveSmsPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.RECEIVE_SMS},
                    PermissionRequestCode.REQUEST_RECEIVE_SMS);
        }
    }

    @TargetApi(23)
    public static boolean hasSendSmsPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestSendSmsPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.SEND_SMS},
                    PermissionRequestCode.REQUEST_SEND_SMS);
        }
    }

    @TargetApi(23)
    public static boolean hasGetAccountsPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives with code 1011.
     */
    public static void requestGetAccountsPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.GET_ACCOUNTS},
                    PermissionRequestCode.REQUEST_GET_ACCOUNTS);
        }
    }

    @TargetApi(23)
    public static boolean hasReadContactsPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReadContactsPermission(@NonNull Context context) {
        // Contacts read and write are requested separately, under 1001 and 1000.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    PermissionRequestCode.REQUEST_READ_CONTACTS);
        }
    }

    @TargetApi(23)
    public static boolean hasWriteContactsPermission(@NonNull Context context) {
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS);

        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestWriteContactsPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_CONTACTS},
                    PermissionRequestCode.REQUEST_WRITE_CONTACTS);
        }
    }

    /**
     * Below Android 6.0 (API 23) permissions are granted at install, so true is returned without a
     * check; from then on, write and read must both be granted.
     */
    @TargetApi(23)
    public static boolean hasStoragePermission(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        return write == PackageManager.PERMISSION_GRANTED
                && read == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(@NonNull Context context) {
        if (context instanceof Activity) {
            // Both permissions go in one dialog under code 1003; the grant results follow this
            // order, write then read.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    PermissionRequestCode.REQUEST_STORAGE);
        }
    }

    @TargetApi(23)
    public static boolean hasReadPhoneStatePermission(@NonNull Context context) {
        int read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        return read == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReadPhoneStatePermission(@NonNull Context context) {
        // The answer arrives with code 1010.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    PermissionRequestCode.REQUEST_READ_PHONE_STATE);
        }
    }


    @TargetApi(23)
    public static boolean hasCallPhonePermission(@NonNull Context context) {
        int read = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        return read == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCallPhonePermission(@NonNull Context context) {
        // The answer arrives with code 1018.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity)context,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PermissionRequestCode.REQUEST_CALL_PHONE);
        }
    }


    /**
     * Fine and coarse location must both be granted, so having only coarse location gives false.
     */
    @TargetApi(23)
    public static boolean hasLocationPermission(@NonNull Context context) {
        int fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        return fine == PackageManager.PERMISSION_GRANTED
                && coarse == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            // Both permissions are asked in one dialog under code 1004, with fine location listed
            // first.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    PermissionRequestCode.REQUEST_LOCATION);
        }
    }

    /**
     * Any exception, for instance when no activity handles the action, is swallowed without
     * logging, so a failed launch is invisible to the caller.
     */
    public static void openLocationSettings(@NonNull Context context) {
        try {
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK is needed so a non-Activity context can start the screen.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Only an Activity receives a return, in onActivityResult under 1005; other contexts
            // get no result.
            if (context instanceof Activity)
                ((Activity)context).startActivityForResult(settingsIntent, PermissionRequestCode.REQUEST_LOCATION_SETTINGS);
            else
                context.startActivity(settingsIntent);
        } catch (Exception e) {
        }
    }

    /**
     * BLUETOOTH and BLUETOOTH_ADMIN must both be granted.
     */
    @TargetApi(23)
    public static boolean hasBluetoothPermission(@NonNull Context context) {
        int bluetooth = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int admin = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);

        return bluetooth == PackageManager.PERMISSION_GRANTED
                && admin == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestBluetoothPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            // Both permissions are asked in one dialog under code 1006.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                    },
                    PermissionRequestCode.REQUEST_BLUETOOTH);
        }
    }

    @TargetApi(23)
    public static boolean hasCameraPermission(@NonNull Context context) {
        int camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        return camera == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            // Camera and audio are each asked alone, under 1007 and 1008.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.CAMERA,
                    },
                    PermissionRequestCode.REQUEST_CAMERA);
        }
    }

    @TargetApi(23)
    public static boolean hasRecordAudioPermission(@NonNull Context context) {
        int recordAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);

        return recordAudio == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestRecordAudioPermission(@NonNull Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO,
                    },
                    PermissionRequestCode.REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * Before KitKat (API 19) this returns true without checking; from KitKat on, it looks for this
     * app's package among those with an enabled notification listener.
     */
    public static boolean isNotificationListenerEnabled(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());

        return true;
    }

    public static void openAppSettings(@NonNull Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package scheme plus this app's package name points the screen at this app's own
            // details.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (context instanceof Activity)
                ((Activity)context).startActivityForResult(intent, PermissionRequestCode.REQUEST_APP_SETTINGS);
            else
                context.startActivity(intent);
        } catch (Exception e) {
            // Unlike the other two openers, failures here are written to the log through
            // DebugLogger.logException.
            DebugLogger.logException(e);
        }
    }

    @TargetApi(23)
    public static boolean hasOverlayPermission(@NonNull Context context) {
        // Below Android 6.0 overlay drawing needs no runtime grant, so this returns true; from
        // then on Settings.canDrawOverlays decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return Settings.canDrawOverlays(context);
        else
            return true;
    }

    @SuppressLint({"InlinedApi"})
    public static void openOverlaySettings(@NonNull Context context) {
        try {
            // Unlike the other openers, this intent gets no flags; an Activity later sees the
            // return under 1002, and exceptions are swallowed.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            if (context instanceof Activity)
                ((Activity)context).startActivityForResult(intent, PermissionRequestCode.REQUEST_OVERLAY);
            else
                context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Codes 1000 to 1018 are all distinct, so one onRequestPermissionsResult or onActivityResult
     * handler can tell every request apart. Permission dialogs and settings screens share this
     * range, so a new code must not reuse any of them.
     */
    public interface PermissionRequestCode
    {
        int REQUEST_WRITE_CONTACTS = 1000;
        int REQUEST_READ_CONTACTS = 1001;
        int REQUEST_OVERLAY = 1002;
        int REQUEST_STORAGE = 1003;
        int REQUEST_LOCATION = 1004;
        int REQUEST_LOCATION_SETTINGS = 1005;
        int REQUEST_BLUETOOTH = 1006;
        int REQUEST_CAMERA = 1007;
        int REQUEST_RECORD_AUDIO = 1008;
        int REQUEST_APP_SETTINGS = 1009;
        int REQUEST_READ_PHONE_STATE = 1010;
        int REQUEST_GET_ACCOUNTS = 1011;
        int REQUEST_SEND_SMS = 1012;
        int REQUEST_RECEIVE_SMS = 1013;
        int REQUEST_READ_SMS = 1014;
        int REQUEST_RECEIVE_MMS = 1015;
        int REQUEST_READ_CALENDAR = 1016;
        int REQUEST_WRITE_CALENDAR = 1017;
        int REQUEST_CALL_PHONE = 1018;
    }
}
