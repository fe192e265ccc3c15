/*
 * An AsyncTask that deletes the files behind a list of photos in the background and shows a
 * progress dialog while it runs. After each file it sends a media-scan broadcast and publishes the
 * item's display name, which the UI thread writes into the dialog. When the task finishes, the
 * dialog is dismissed and the optional TaskCallback is told the work is done.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class DeleteMediaFilesTask extends AsyncTask<ArrayList<? extends Photo>, String, Void> {
    private static final String TAG = "DeleteMediaFilesTask";
    private Context context;
    private ProgressDialog progressDialog;
    private AppDataManager appDataManager;
    private TaskCallback callback;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so the dialog exists by the time any
        // progress update arrives.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.progress_deleting_file));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void notifyMediaScanner(File file) {
        Intent intent;
        // On KitKat and later a per-file scan request is sent; older versions get a media-mounted
        // broadcast for the whole external storage directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
        } else {
            intent = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        }
        context.sendBroadcast(intent);
    }

    @Override
    public Void doInBackground(ArrayList<? extends Photo>... paramVarArgs) {
        // Only the first list passed to execute is processed; a null argument array or a null list
        // deletes nothing.
        if (paramVarArgs != null && paramVarArgs[0] != null) {
            for (Photo photo : paramVarArgs[0]) {
                File file = new File(photo.getPath());
                // The boolean result of delete is not checked, so the scan broadcast and progress
                // update happen whether or not the file was removed.
                file.delete();
                notifyMediaScanner(file);
                publishProgress(new String[]{photo.getDisplayName()});
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(String... paramVarArgs) {
        super.onProgressUpdate(paramVarArgs);
        // The dialog text combines the "deleting" string with the name published for the current
        // file.
        progressDialog.setMessage(StringUtils.format(new String[]{context.getString(R.string.deleting), paramVarArgs[0]}));
    }

    @Override
    public void onPostExecute(Void paramVoid) {
        super.onPostExecute(paramVoid);
        progressDialog.dismiss();
        // The callback is optional; a null callback only dismisses the dialog.
        if (callback != null) {
            callback.onTaskDone();
        }
    }

    public DeleteMediaFilesTask(Context context, TaskCallback callback) {
        this.appDataManager = AppComponents.getInstance().getAppDataManager();
        this.context = context;
        this.callback = callback;
    }

    public interface TaskCallback {
        void onTaskDone();
    }
}
