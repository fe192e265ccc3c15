/*
 * Receives the outcome of a media load: albums found, none found, or failure.
 */
package unnamed;

import java.util.Vector;

public interface MediaLoadCallback {
    void onMediaLoaded(Vector<? extends PhotoAlbum> albums);

    void onNoMedia();

    void onLoadFailed();
}
