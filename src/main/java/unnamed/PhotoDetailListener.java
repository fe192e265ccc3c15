/*
 * Callbacks from PhotoDetailActionHelper to its presenter, one per action outcome.
 */
package unnamed;

public interface PhotoDetailListener {
    void onAlbumLoaded(PhotoAlbum album, int index);

    void onPhotoRotated(Photo photo);

    void onPhotoRemoved(Photo photo);

    void onPhotoUnlocked(Photo photo);

    void onTaskDone();
}
