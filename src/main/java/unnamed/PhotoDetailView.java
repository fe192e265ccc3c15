/*
 * View contract for the photo detail pager: showing and refreshing pages, removing one,
 * confirmation dialogs, sharing, control visibility and the empty state.
 */
package unnamed;

import java.util.Vector;

public interface PhotoDetailView extends ContextView {

    void showPhotos(Vector<Photo> photos, int currentIndex);

    void refreshPhotoAt(Photo photo, int index);

    void refreshPhotos(Vector<Photo> photos, int index);

    void removePhotoView(Photo photo);

    void showUnlocked(Photo photo);

    void confirmDelete();

    void showPhoto(Photo photo);

    void sharePhoto();

    void toggleMoreActions();

    void setControlsHidden(boolean isHidden);

    void showEmptyState();

    void confirmUnlock();
}
