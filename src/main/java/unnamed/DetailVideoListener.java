/*
 * Callbacks through which DetailVideoHelper reports an opened album and finished tasks.
 */
package unnamed;

public interface DetailVideoListener {
    void onAlbumOpened(PhotoAlbum album, int index);

    void onItemDeleted(Photo photo);

    void onItemRemoved(Photo photo);
}
