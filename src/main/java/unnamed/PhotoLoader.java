/*
 * Loads photo albums for a path with a MediaLoadTask and reports through a MediaLoadCallback
 * whether any media was found. Starting a new load cancels the one in progress, and setCallback
 * must be called before a result arrives, since deliverMedia uses the callback without a null
 * check.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

public class PhotoLoader {
    private MediaLoadCallback callback;


    private Context context;

    private MediaLoadTask task;

    public PhotoLoader(Context context) {
        this.context = context;
    }


    public final void deliverMedia(Vector result) {
        // A null or empty result is reported as no media rather than as an empty list.
        if (result == null || result.isEmpty()) {
            callback.onNoMedia();
        } else {
            callback.onMediaLoaded(result);
        }
    }


    /**
     * The flag is passed straight to MediaLoadTask, which decides how bucket photos are handled.
     */
    public void loadMedia(String path, boolean showBucketPhotos) {
        cancelLoad();

        task = new MediaLoadTask(path, context, showBucketPhotos);
        task.setListener(new MediaLoadTask.MediaListener() {
            @Override
            public void onMediaLoaded(Vector<PhotoAlbum> result) {
                deliverMedia(result);
            }
        });
        // Runs on the shared thread pool, so it does not wait behind other AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelLoad() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }



    public void setCallback(MediaLoadCallback callback) {
        this.callback = callback;
    }
}
