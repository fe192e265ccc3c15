/*
 * Callbacks for album data, cover path and the move result.
 */
package unnamed;

public interface SelectPhotosView {
    void onAlbumLoaded(PhotoAlbum album);
    void onCoverChanged(String path);
    void onSuccess();
    void onFailure();
}
