/*
 * Loads private photo albums on a background task and forwards the result to a MediaLoadCallback.
 * A null or empty result becomes onNoMedia, and anything else becomes onMediaLoaded. Each load
 * cancels the previous one first. The callback is used unchecked, so setListener must come first.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Vector;

public class PrivatePhotoLoader {
    private Context context;
    private PhotoLoadTask task;
    public MediaLoadCallback listener;

    public PrivatePhotoLoader(Context context) {
        this.context = context;
    }

    public void loadPhotos() {
        cancelLoad();

        task = new PhotoLoadTask("GET_PRIVATE_PHOTO", context);
        task.setListener(new PhotoLoadTask.PhotoListener() {
            @Override
            public void onMediaLoaded(Vector<PhotoAlbum> albums) {
                if (albums == null || albums.isEmpty()) {
                    listener.onNoMedia();
                } else {
                    listener.onMediaLoaded(albums);
                }
            }
        });
        // Uses AsyncTask's thread-pool executor, so this load can run in parallel with other
        // tasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelLoad() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public void setListener(MediaLoadCallback listener) {
        this.listener = listener;
    }
}
