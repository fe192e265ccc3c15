package unnamed;

/**
 * Results from a DetailVideoHelper, sent to the player screen.
 */
public interface DetailVideoListener {
    void onAlbumOpened(PhotoAlbum album, int index);

    void onItemAdded(Photo photo);

    void onItemRemoved(Photo photo);
}
