/*
 * Screen listing private video albums, with an empty state, a banner and a gallery link.
 */
package unnamed;

import java.util.ArrayList;

public interface PrivateVideoView extends ContextView {
    void openVideoGallery();

    void postListBanner();

    void showEmptyState();

    void showAlbums(ArrayList<PhotoAlbum> albums);
}
