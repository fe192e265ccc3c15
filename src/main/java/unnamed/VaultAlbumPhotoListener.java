/*
 * Callbacks from VaultAlbumPhotoHelper: title, album, delete done, unlock done.
 */
package unnamed;

public interface VaultAlbumPhotoListener {
    void onTitleLoaded(String title);

    void onAlbumLoaded(PhotoAlbum album);

    void onTaskDone();

    void onPhotosUnlocked();
}
