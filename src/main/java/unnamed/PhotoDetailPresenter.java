/*
 * Keeps the list of still images for a detail pager and the focused index, and turns helper
 * callbacks into view updates. The album arrives through handleIntent and onAlbumLoaded; deletes,
 * rotations and unlocks go to the helper, whose results come back as listener calls. Removing a
 * photo shrinks the list and steps the focus back, or shows the empty state when none remain.
 * setHelper must run before any other call.
 */
package unnamed;

import android.content.Intent;

import java.util.Vector;

public class PhotoDetailPresenter extends BasePresenter<PhotoDetailView> implements PhotoDetailListener {

    private Vector<Photo> photos;

    private int currentIndex;

    private PhotoDetailActionHelper helper;
    private boolean controlsHidden;

    public void handleIntent(Intent intent) {
        helper.handleIntent(intent);
    }

    public void onUnlockClicked() {
        getView().confirmUnlock();
    }

    public void onDeleteClicked() {
        getView().confirmDelete();
    }

    public void deletePhoto(Photo photo) {
        helper.startDeleteTask(photo);
    }

    public void rotateLeft(Photo photo) {
        helper.rotateLeft(photo);
    }

    public void rotateRight(Photo photo) {
        helper.rotateRight(photo);
    }

    public void toggleControls() {
        controlsHidden = !controlsHidden;
        getView().setControlsHidden(controlsHidden);
    }

    public void setHelper(PhotoDetailActionHelper helper) {
        this.helper = helper;
        this.helper.setListener(this);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void cancelTasks() {
        helper.cancelTasks();
    }

    public void showPhoto(Photo photo) {
        getView().showPhoto(photo);
    }

    public void toggleMoreActions() {
        getView().toggleMoreActions();
    }

    public void sharePhoto() {
        getView().sharePhoto();
    }

    public void unlockPhoto(Photo photo) {
        helper.startUnlockTask(photo);
    }

    @Override
    public void onAlbumLoaded(PhotoAlbum album, int index) {
        // index is a position in the unfiltered album and must be in range; its display name is
        // used to find the same item after filtering.
        String path = album.getPhotos().get(index).getDisplayName();

        if (photos == null) {
            photos = new Vector<>();
        }

        photos.clear();
        for (Photo photo : album.getPhotos()) {
            if (photo.isPhoto()) {
                photos.add(photo);
            }
        }

        // Re-maps the focus: album [video, a, b] with index 2 (b) filters to [a, b], where b is
        // found at 1. If no name matches, the album index is kept unchanged.
        for (Photo photo : photos) {
            if (photo.getDisplayName().equals(path)) {
                index = photos.indexOf(photo);
                break;
            }
        }
        currentIndex = index;
        getView().showPhotos(photos, currentIndex);
    }

    @Override
    public void onTaskDone() {
        getView().refreshPhotos(photos, currentIndex);
    }

    @Override
    public void onPhotoRotated(Photo photo) {
        getView().refreshPhotoAt(photo, currentIndex);
    }

    @Override
    public void onPhotoRemoved(Photo photo) {
        getView().removePhotoView(photo);
        removePhoto(photo);
    }

    @Override
    public void onPhotoUnlocked(Photo photo) {
        getView().showUnlocked(photo);
        removePhoto(photo);
    }

    private void removePhoto(Photo photo) {
        photos.remove(photo);
        // Removing one of [a, b, c] with focus 2 leaves two items and focus 1; focus 0 stays 0.
        if (photos.isEmpty()) {
            getView().showEmptyState();
        } else {
            // step the focus back so it stays inside the shortened list
            if (currentIndex > 0) {
                currentIndex--;
            }
            getView().showPhotos(photos, currentIndex);
        }
    }
}
