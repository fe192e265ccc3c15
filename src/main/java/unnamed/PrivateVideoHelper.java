/*
 * Loads private video albums on a background task and reports them to a MediaLoadCallback, calling
 * onNoMedia when the result is null or empty. setCallback must be called before a load finishes.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

public class PrivateVideoHelper {
    public MediaLoadCallback callback;
    private static final String TAG = "PrivateVideoHelper";
    private Context context;
    private VideoLoadTask loadTask;

    public PrivateVideoHelper(Context context) {
        this.context = context;
    }

    public void setCallback(MediaLoadCallback callback) {
        this.callback = callback;
    }

    public void loadPrivateVideos() {
        // Any earlier load is cancelled first, so only one task is held at a time.
        cancelLoad();
        loadTask = new VideoLoadTask("GET_PRIVATE_VIDEO", context);
        loadTask.setListener(new VideoLoadTask.VideoListener() {
            @Override
            public void onMediaLoaded(Vector<PhotoAlbum> result) {
                if (result != null && !result.isEmpty()) {
                    callback.onMediaLoaded(result);
                } else {
                    callback.onNoMedia();
                }
            }
        });
        // The thread pool executor lets the load run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
