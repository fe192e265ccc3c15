package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Write access to a removable SD card. Apps may write there only through a document tree the user
 * picks (request code 113 in the callers); its uri is kept in AppDataManager ("TREE_URI"). Each
 * check has the several names the media screens call it by.
 */
public class StoragePermissionUtils {

    /**
     * True when a removable SD card is mounted (Android 5.0+).
     */
    public static boolean hasSdCard(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)
                    && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExternalStorageAvailable(Context context) {
        return hasSdCard(context);
    }

    public static boolean isStorageRequired(Context context) {
        return hasSdCard(context);
    }

    /**
     * True when the user picked a tree and the app still holds write permission on it.
     */
    public static boolean hasSdCardPermission(Context context) {
        String treeUri = AppDataManager.getInstance(context).getTreeUri();
        if (StringUtils.isEmpty(treeUri)) {
            return false;
        }
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().toString().equals(treeUri) && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasStorageAccess(Context context) {
        return hasSdCardPermission(context);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasSdCardPermission(context);
    }

    /**
     * Keeps the picked tree: takes its permission across restarts and stores its uri and name. A
     * cancelled picker changes nothing.
     */
    public static void onTreeUriResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri treeUri = data.getData();
        activity.getContentResolver().takePersistableUriPermission(treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        AppDataManager settings = AppDataManager.getInstance(activity);
        settings.setTreeUri(treeUri.toString());
        DocumentFile tree = DocumentFile.fromTreeUri(activity, treeUri);
        if (tree != null && tree.getName() != null) {
            settings.setSdcardName(tree.getName());
        }
        settings.setSdcardPermissionAsked(true);
    }

    public static void handleSdCardAccessResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onTreeUriResult(activity, requestCode, resultCode, data);
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onTreeUriResult(activity, requestCode, resultCode, data);
    }
}
