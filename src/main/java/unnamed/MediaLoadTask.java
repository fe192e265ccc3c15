/*
 * Loads vault media with AsyncTask. onPreExecute shows a progress dialog on the main thread when
 * requested. doInBackground maps mediaType to the types passed to DeviceMedia.getPrivateMedia.
 * onPostExecute dismisses the dialog and hands the albums to the listener. setListener must be
 * called before the task finishes, or the result is not delivered.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

public class MediaLoadTask extends AsyncTask {
    private static final String TASK_TAG = "GetMediaInDeviceTask";
    private String mediaType;
    private Context context;
    private AppDataManager settings;
    private boolean showProgress = true;
    private MediaListener listener;
    private String pathFilter;

    public MediaLoadTask(String type, Context context, boolean progress) {
        this.context = context;
        mediaType = type;
        this.showProgress = progress;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        return loadPrivateMedia();
    }

    @Override
    public void onPostExecute(Object o) {
        deliverResult((Vector<PhotoAlbum>) o);
    }

    /**
     * An unknown mediaType returns an empty vector rather than null, so the listener always
     * receives a vector.
     */
    public Vector<PhotoAlbum> loadPrivateMedia(Void... params) {

        if ("GET_PRIVATE_PHOTO".equals(mediaType))
            return DeviceMedia.getPrivateMedia(".photo");
        else if ("GET_PRIVATE_VIDEO".equals(mediaType))
            return DeviceMedia.getPrivateMedia(".video");
        else if ("GET_PRIVATE_VIDEO_AND_PHOTO".equals(mediaType))
            return DeviceMedia.getPrivateMedia(".photo", ".video");

        return new Vector<>();
    }

    /**
     * The dialog is dismissed even when none was shown because showProgress was false.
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

    public void setListener(MediaListener l) {
        this.listener = l;
    }

    public interface MediaListener {
        void onMediaLoaded(Vector<PhotoAlbum> photoAlbums);
    }
}
