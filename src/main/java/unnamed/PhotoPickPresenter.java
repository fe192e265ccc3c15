/*
 * Tracks which photos of one album the user has picked and shows the count in the title, then
 * hands the picked list to a SelectPhotosHelper to move into the vault. The helper reports back
 * through the SelectPhotosView methods this class implements: the album, its cover path as base
 * title, and success or failure of the move. setHelper must run before handleIntent or pickPhotos.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Vector;

public class PhotoPickPresenter extends BasePresenter<PhotoPickView> implements SelectPhotosView {
    private SelectPhotosHelper helper;

    private ArrayList<Photo> selectedPhotos = new ArrayList<>();

    private String title;

    public void handleIntent(Intent intent) {
        helper.handleIntent(intent);
    }

    public void onMoveToVaultClicked() {
        if (selectedPhotos.isEmpty()) {
            getView().showNothingSelected();
        } else {
            getView().confirmMoveToVault();

        }
    }

    public void onBackRequested() {
        if (selectedPhotos.isEmpty()) {
            getView().closeScreen();
        } else {
            getView().confirmExitWithoutSaving();
        }
    }

    private void updateTitle() {
        String newTitle;
        if (selectedPhotos.isEmpty()) {
            newTitle = title;
        } else {
            // Title "Camera" with 3 picked gives "Camera (3)".
            newTitle = title + " (" + selectedPhotos.size() + ")";
        }

        getView().setTitle(newTitle);
    }

    @Override
    public void onAlbumLoaded(PhotoAlbum album) {
        Vector<Photo> data = album.getPhotos();
        for (Photo photo : data) {
            // Photos already marked selected are added once, so reloading the same album does not
            // double-count them.
            if (photo.isSelected() && !selectedPhotos.contains(photo)) {
                selectedPhotos.add(photo);
            }
        }

        updateTitle();
        getView().showPhotos(data);
    }

    @Override
    public void onCoverChanged(String coverPath) {
        title = coverPath;
        getView().setTitle(coverPath);
    }

    public void setHelper(SelectPhotosHelper helper) {
        this.helper = helper;
        this.helper.setView(this);
    }

    public void togglePhoto(Photo item) {
        // The item's isSelected must already hold its new state: true adds it, false removes it.
        if (item.isSelected()) {
            selectedPhotos.add(item);
        } else {
            selectedPhotos.remove(item);
        }

        updateTitle();
    }

    public void pickPhotos() {
        helper.moveToVault(selectedPhotos);
    }

    public ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    @Override
    public void onFailure() {
        ToastUtils.showToast(R.string.load_media_failed);
    }

    @Override
    public void onSuccess() {
        getView().onPhotosMoved();
    }
}
