/*
 * Static file helpers for intruder photos: copying photos into a public Pictures subfolder,
 * creating a hidden folder under the vault root, and asking the media scanner to index a file.
 * copyAllToIntruderFolder drives copyToIntruderFolder once per photo, and each successful copy
 * calls scanFile for both the source and the copy.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.app.resource.fingerprint.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

public class MediaHelper {


    private static final String TAG = "MediaHelper";

    public static void copyAllToIntruderFolder(Vector<Photo> photosToCopy) {
        // Copies run one after another and each result is discarded, so one failing photo does not
        // stop the rest.
        for (int i = 0; i < photosToCopy.size(); i++) {
            copyToIntruderFolder(photosToCopy.get(i));
        }
    }

    /**
     * Streams the file at getPath in 1024-byte chunks to Pictures/Intruder selfie under the name
     * from getFileName, leaving the source in place; an existing file with that name is truncated
     * and overwritten. Returns false on any exception, and the finally block closes whichever
     * stream was opened.
     */
    private static boolean copyToIntruderFolder(Photo photo) {
        File photosDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String folderName = "Intruder selfie";
        String rootDir = new File(photosDir, folderName).getAbsolutePath();
        final File appDir = new File(rootDir);
        // mkdirs returns false when the folder already exists, which does not stop the copy.
        appDir.mkdirs();

        String path = photo.getPath();
        String new_path = rootDir + "/" + photo.getFileName();

        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = new FileOutputStream(new_path);
            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = in.read(bytes)) != -1) {
                out.write(bytes, 0, read);
            }

            in.close();
            out.flush();
            out.close();

            scanFile(new File(path));
            scanFile(new File(new_path));

            return true;

        } catch (FileNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    public static void createIntruderFolder() {
        String rootDir = VaultUtils.resolveVaultPath("/dont_remove/.intruder/");
        final File appDir = new File(rootDir);
        appDir.mkdirs();
    }

    public static void scanFile(File file) {
        Intent mediaScanIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
        } else {
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        }
        BaseApplication.getInstance().sendBroadcast(mediaScanIntent);
    }
}
