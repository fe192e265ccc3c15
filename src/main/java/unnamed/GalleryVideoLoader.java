/*
 * Runs a background load of gallery video albums and forwards its result to a MediaLoadCallback. A
 * null or empty result becomes onNoMedia, and anything else becomes onMediaLoaded. The callback is
 * used without a null check, so setListener must come before any load finishes.
 */
package unnamed;

import android.content.Context;

import java.util.Vector;

public class GalleryVideoLoader {
    private Context context;
    private VideoLoadTask task;
    public MediaLoadCallback listener;

    public GalleryVideoLoader(Context context) {
        this.context = context;
    }

    public void loadVideos() {
        // Cancels any earlier load so only one task is held and reported at a time.
        cancelLoad();

        task = new VideoLoadTask("GET_GALLERY_VIDEO", context);
        task.setListener(new VideoLoadTask.VideoListener() {
            @Override
            public void onMediaLoaded(Vector<PhotoAlbum> albums) {
                if (albums == null || albums.isEmpty()) {
                    listener.onNoMedia();
                } else {
                    listener.onMediaLoaded(albums);
                }
            }
        });
        task.execute();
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
