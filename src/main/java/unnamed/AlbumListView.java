/*
 * View contract for an album list screen: banner, empty state, or album data.
 */
package unnamed;

import java.util.ArrayList;

public interface AlbumListView extends ContextView {
    void postListBanner();

    void showEmptyState();

    void showAlbums(ArrayList<PhotoAlbum> data);

}
