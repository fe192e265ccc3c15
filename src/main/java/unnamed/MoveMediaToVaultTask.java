/*
 * Background task that moves a list of photos into vault folders while a progress dialog is shown.
 * onPreExecute creates the dialog, doInBackground tries a rename for each photo and falls back to
 * a verified stream copy, onProgressUpdate names each file that arrived, and onPostExecute
 * dismisses the dialog and reports to the optional listener. Both strategies ask the media scanner
 * to index the old and new paths after success.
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

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MoveMediaToVaultTask extends AsyncTask<ArrayList<? extends Photo>, Photo, Boolean> {

    private static final String TAG = "MoveMediaToVaultTask";

    private AppDataManager vault = AppComponents.getInstance().getAppDataManager();
    private Context context;
    private ProgressDialog progressDialog;
    private MoveListener listener;

    public MoveMediaToVaultTask(Context context){
        this.context = context;
    }

    /**
     * Copies f into dirPath and deletes the source only after the copy's length matches the
     * source's. A null photo counts as done. File.length returns 0 for a missing file as well as
     * an empty one, so both cases delete any leftover destination and return false.
     */
    private boolean copyToVault(Photo f, String dirPath) {
        if (f == null) {
            return true;
        }

        File appDir = new File(dirPath);
        appDir.mkdirs();

        String path = f.getPath();
        // The name is appended directly to dirPath, so dirPath must end with a separator for the
        // file to land inside it.
        String new_path = dirPath + VaultUtils.buildUniqueName(f);

        File copiedFile = new File(path);
        File destFile = new File(new_path);

        long fileSize = copiedFile.length();

        if (fileSize == 0) {
            if (destFile.exists()) {
                try {
                    destFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        // Pre-creates an empty destination; a failure here is only logged, and opening the output
        // stream below then throws into the catch block.
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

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

            // Example: a 5000-byte source must produce a 5000-byte destination; a short 4096-byte
            // copy is deleted and the source stays where it was.
            if (destFile.exists() && (fileSize == 0 || destFile.length() > 0) && destFile.length() == fileSize) {
                File removingFile = new File(path);
                // If a plain delete is refused, DeviceMedia.deleteDocument is tried; its result is
                // not checked, so success is reported either way.
                if (!removingFile.delete()) {
                    DeviceMedia.deleteDocument(context, removingFile);
                }
                scanFile(new File(path));
                scanFile(new File(new_path));

                return true;
            } else {
                destFile.delete();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(in);
            closeQuietly(out);
            // The partial destination is removed only while the source still exists, so a copy
            // whose source is gone is kept.
            if (copiedFile.exists()) {
                destFile.delete();
            }
        }

        return false;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Same-filesystem rename into the vault; File.renameTo returns false across mount points,
     * which sends doInBackground on to copyToVault. A zero-length or missing source fails early,
     * and after a rename the destination must be non-empty and the same length as before.
     */
    private boolean moveToVault(Photo f, String dirPath) {
        if (f == null) {
            return true;
        }

        File appDir = new File(dirPath);
        appDir.mkdirs();

        String path = f.getPath();
        String new_path = dirPath + VaultUtils.buildUniqueName(f);

        File copiedFile = new File(path);
        File destFile = new File(new_path);

        long fileSize = copiedFile.length();

        if (fileSize == 0) {
            if (destFile.exists()) {
                try {
                    destFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        boolean isRenamed = copiedFile.renameTo(destFile);
        if (isRenamed) {
            if (destFile.exists() && destFile.length() > 0 && destFile.length() == fileSize) {
                Logger.logDebug("2 test: File is moved successful!");
                scanFile(new File(path));
                scanFile(new File(new_path));
                return true;
            } else {
                try {
                    destFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        } else {
            Logger.logDebug("2 test: File is failed to move");
            return false;
        }
    }


    /**
     * From KitKat on, scans just this file; earlier versions broadcast a media-mounted event for
     * the whole external storage root.
     */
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
        Boolean allFilesDone;
        if (photos == null || photos[0] == null) {
            return false;
        }

        allFilesDone = true;

        // Only the first argument list is used. A failed photo clears allFilesDone, but the loop
        // still tries the rest.
        for (Photo photoFile : photos[0]) {
            String encodedFolderName = VaultUtils.getEncodedFolderName(photoFile);
            String destVaultPath = VaultUtils.getVaultPath(encodedFolderName, photoFile.getKind());

            // Rename first, since it avoids copying the data; copy only when the rename fails.
            boolean moveSuccessful = moveToVault(photoFile, destVaultPath);

            if (!moveSuccessful) {
                moveSuccessful = copyToVault(photoFile, destVaultPath);
            }

            if (moveSuccessful) {
                publishProgress(photoFile);
            } else {
                allFilesDone = false;
            }
        }

        return allFilesDone;
    }

    @Override
    public void onPostExecute(Boolean allFilesDone) {
        super.onPostExecute(allFilesDone);
        progressDialog.dismiss();
        if(listener != null) {
            listener.onFinished(allFilesDone);
        }
    }

    @Override
    public void onProgressUpdate(Photo... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread, so the dialog created in onPreExecute can be updated here.
        progressDialog.setMessage(StringUtils.join(
                context.getString(R.string.message_encrypting_file), values[0].getDisplayName()
        ));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.message_encrypting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void setListener(MoveListener listener) {
        this.listener = listener;
    }

    public interface MoveListener {
        void onFinished(boolean allFilesDone);
    }
}
