/*
 * Background task that takes photos out of the vault and puts them back in the directory stored as
 * each photo's filePath, with a progress dialog shown meanwhile. For each photo, doInBackground
 * tries four strategies in order until one succeeds: rename, stream copy then delete, copy through
 * DeviceMedia.copyFileToSdCard, and a stream copy into the downloads folder. It returns true
 * whatever the outcome, and the listener gets onUnlocked without a result.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.app.resource.fingerprint.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class UnlockPhotosTask extends AsyncTask<ArrayList<? extends Photo>, Photo, Boolean> {

    private static final String TAG = "UnlockPhotosTask";

    private AppDataManager vault = AppComponents.getInstance().getAppDataManager();
    private Context context;
    private ProgressDialog progressDialog;
    private UnlockListener listener;

    public UnlockPhotosTask(Context context){
        this.context = context;
    }

    /**
     * Streams the file into dir under getFileName, closing both streams through
     * try-with-resources, then deletes the source without checking the result. Any exception,
     * including a missing source or an unwritable target, returns false.
     */
    private boolean copyToFolder(Photo f, String dir) {
        File appDir = new File(dir);
        appDir.mkdirs();

        String path = f.getPath();
        String newPath = dir + "/" + f.getFileName();

        try {
            try (FileInputStream in = new FileInputStream(path);
                 FileOutputStream out = new FileOutputStream(newPath)) {
            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = in.read(bytes)) != -1) {
                out.write(bytes, 0, read);
            }

            in.close();
            out.flush();
            out.close();
            }

            new File(path).delete();
            scanFile(new File(path));
            scanFile(new File(newPath));

            return true;
        } catch (FileNotFoundException e) {
            return false;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Renames the file into dir. When the source path contains the fixed folder segment, an
     * extension read by VaultUtils.readStoredExtension from the grandparent folder's name, the
     * kind and the display name is appended to the new name; otherwise the name is used as is.
     * renameTo fails across mount points, which sends the caller on to the copy strategies.
     */
    private boolean moveToFolder(Photo f, String dir) {
        File appDir = new File(dir);
        appDir.mkdirs();

        String path = f.getPath();

        String extension = "";
        if (path.contains("/ZG9udF9yZW1vdmU=/")) {
            File file = new File(path);
            extension =  VaultUtils.readStoredExtension(
                    file.getParentFile().getParentFile().getName(),
                    f.getKind(), f.getDisplayName(), true
            );
        }

        String newPath = dir + "/" + f.getFileName() + extension;
        boolean isRenamed = new File(path).renameTo(new File(newPath));

        if (isRenamed) {
            Logger.logDebug("2 test: File is moved successful!");
            scanFile(new File(path));
            scanFile(new File(newPath));
            return true;
        } else {
            Logger.logDebug("2 test: File is failed to move");
            return false;
        }
    }

    private boolean copyViaStorageApi(Photo photoFile, String appDir) {
        // Skipped on KitKat and earlier, so this path only runs on API 20 and above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return false;
        }

        try {
            File f = new File(photoFile.getPath());
            String new_path = appDir + "/" + photoFile.getFileName();

            boolean fileCopied = DeviceMedia.copyFileToSdCard(
                    context, f, appDir, photoFile.getFileName()
            );

            // The source is removed and both paths are rescanned only when the copy reports
            // success.
            if (fileCopied) {
                f.delete();
                scanFile(f);
                scanFile(new File(new_path));
            }

            return fileCopied;
        } catch (Exception e) {
            return false;
        }
    }

    private void scanFile(File f) {
        Intent mediaScanIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(f));
        } else {
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        }
        context.sendBroadcast(mediaScanIntent);
    }

    @Override
    public Boolean doInBackground(ArrayList<? extends Photo>... photos) {
        if (photos == null || photos[0] == null) {
            return false;
        }

        for (Photo photoFile : photos[0]) {

            // filePath is the target directory; photos without one are skipped and get no progress
            // update.
            String path = photoFile.getFilePath();
            if (path == null) {
                continue;
            }

            boolean moveSuccessful = moveToFolder(photoFile, path);
            if (!moveSuccessful) {
                moveSuccessful = copyToFolder(photoFile, path);
            }

            if (!moveSuccessful) {
                moveSuccessful = copyViaStorageApi(photoFile, path);
            }

            // Last resort: all three attempts on the original directory failed, so the file goes
            // to the folder returned by VaultUtils.getDownloadsPath.
            if (!moveSuccessful) {
                path = VaultUtils.getDownloadsPath();
                moveSuccessful = copyToFolder(photoFile, path);
            }

            // A photo that fails every strategy is left in place and is reported nowhere.
            if (moveSuccessful) {
                publishProgress(photoFile);
            }
        }

        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Dismisses the dialog created in onPreExecute on the UI thread before notifying the
        // optional listener.
        progressDialog.dismiss();
        if(listener != null) {
            listener.onUnlocked();
        }
    }

    @Override
    public void onProgressUpdate(Photo... values) {
        super.onProgressUpdate(values);
        // Joins the resource string and the file name with a single space.
        progressDialog.setMessage(context.getString(R.string.message_encrypting_file)
                + " " + values[0].getFileName());
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.message_encrypting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void setListener(UnlockListener listener) {
        this.listener = listener;
    }

    public interface UnlockListener {
        void onUnlocked();

    }
}
