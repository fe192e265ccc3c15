/*
 * Loads either gallery photos or vault photos off the main thread. The progress dialog is shown in
 * onPreExecute, the query runs in doInBackground, and onPostExecute dismisses the dialog and
 * passes the albums to the PhotoListener. No constructor argument sets showProgress, so the dialog
 * is shown on every run.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

public class PhotoLoadTask extends AsyncTask {
    private static final String TASK_TAG = "GetPhotoInDeviceTask";
    private String mediaType;
    private Context context;
    private AppDataManager settings;
    private boolean showProgress = true;
    private PhotoListener listener;
    private String pathFilter;

    public PhotoLoadTask(String type, Context context) {
        this.context = context;
        mediaType = type;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        return loadPhotos();
    }

    @Override
    public void onPostExecute(Object o) {
        deliverResult((Vector<PhotoAlbum>) o);
    }

    /**
     * Only two actions are recognised; any other gives an empty vector.
     */
    public Vector<PhotoAlbum> loadPhotos(Void... params) {

        if ("GET_GALLERY_PHOTO".equals(mediaType))
            return DeviceMedia.getGalleryPhotos(context);
        else if ("GET_PRIVATE_PHOTO".equals(mediaType))
            return DeviceMedia.getPrivateMedia(".photo");

        return new Vector<>();
    }

    /**
     * Results are dropped when setListener was not called before completion.
     */
    public void deliverResult(Vector<PhotoAlbum> value) {
        super.onPostExecute(value);
        AppLockHelper.dismissProgressDialog();
        if (listener != null)
            listener.onMediaLoaded(value);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            AppLockHelper.showProgressDialog(context, context.getString(R.string.please_wait));
    }

    public void setListener(PhotoListener l) {
        this.listener = l;
    }

    public interface PhotoListener {
        void onMediaLoaded(Vector<PhotoAlbum> photoAlbums);
    }
}
