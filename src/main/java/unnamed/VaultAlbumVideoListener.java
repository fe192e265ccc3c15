/*
 * Callbacks from VaultAlbumVideoHelper: title, album, delete done, unlock done.
 */
package unnamed;

public interface VaultAlbumVideoListener {
    void onTitleLoaded(String title);

    void onAlbumLoaded(PhotoAlbum album);

    void onTaskDone();

    void onVideosUnlocked();
}
