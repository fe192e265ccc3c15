/*
 * Loads either gallery videos or vault videos off the main thread. The progress dialog is shown
 * before the query and dismissed after it, and the albums then go to the VideoListener. No
 * constructor argument sets showProgress, so the dialog is shown on every run.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

public class VideoLoadTask extends AsyncTask {
    private static final String TASK_TAG = "GetVideoInDeviceTask";
    private String mediaType;
    private Context context;
    private AppDataManager settings;
    private boolean showProgress = true;
    private VideoListener listener;
    private String pathFilter;

    public VideoLoadTask(String type, Context context) {
        this.context = context;
        mediaType = type;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        return loadVideos();
    }

    @Override
    public void onPostExecute(Object o) {
        deliverResult((Vector<PhotoAlbum>) o);
    }

    /**
     * Only two actions are recognised; any other gives an empty vector.
     */
    public Vector<PhotoAlbum> loadVideos(Void... params) {

        if ("GET_GALLERY_VIDEO".equals(mediaType))
            return DeviceMedia.getGalleryVideos(context);
        else if ("GET_PRIVATE_VIDEO".equals(mediaType))
            return DeviceMedia.getPrivateMedia(".video");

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

    public void setListener(VideoListener l) {
        this.listener = l;
    }

    public interface VideoListener {
        void onMediaLoaded(Vector<PhotoAlbum> photoAlbums);
    }
}
