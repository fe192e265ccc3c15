/*
 * View contract for the gallery video screen: album list, banner, empty state.
 */
package unnamed;

import java.util.ArrayList;

public interface GalleryVideoView extends ContextView {

    void showVideos(ArrayList<PhotoAlbum> albums);

    void postListBanner();

    void showEmptyState();
}
