/*
 * Callbacks from SelectVideosHelper: title, album, and move result.
 */
package unnamed;

public interface SelectVideosListener {
    void onAlbumLoaded(PhotoAlbum album);

    void onTitleLoaded(String title);

    void onVideosMoved();

    void onMoveFailed();
}
