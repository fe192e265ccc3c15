/*
 * Declares start, success-with-albums and completion notifications for a media task.
 */
package unnamed;

import java.util.Vector;

public interface MediaTaskCallback {
    void onStart();

    void onSuccess(Vector<PhotoAlbum> albums);

    void onComplete();
}
