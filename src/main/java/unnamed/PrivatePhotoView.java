/*
 * View contract for the private photo albums screen, including opening the gallery.
 */
package unnamed;

import java.util.ArrayList;

public interface PrivatePhotoView extends ContextView {

    void showPhotos(ArrayList<PhotoAlbum> albums);

    void openPhotoGallery();

    void postListBanner();

    void showEmptyState();
}
