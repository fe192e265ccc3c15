/*
 * Drives a vault album screen: shows the album's photos, tracks a selection with a count in the
 * title, and runs delete or unlock of the selection through VaultAlbumPhotoHelper. Album data
 * arrives through handleIntent and the helper's callbacks. When either batch task completes, the
 * selected photos leave the album and the list is redrawn. An album that becomes empty makes the
 * view finish with a result instead of showing items. It also drops a photo whose path matches an
 * UNLOCK_MEDIA_SUCCESS event, as posted by PhotoDetailActionHelper.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for a vault album; it holds the album, the selection and the select-mode flag. The
 * constructor's EventBus.getDefault().register(this) is matched by unregister(this) in detachView.
 */
public class VaultAlbumPresenter extends BasePresenter<VaultAlbumView> implements VaultAlbumPhotoListener {

    private PhotoAlbum album;
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();

    private boolean selectMode;
    private String albumTitle;
    private VaultAlbumPhotoHelper helper;
    private Intent intent;

    public VaultAlbumPresenter() {
        EventBus.getDefault().register(this);
    }

    /**
     * The screen is built: the banner goes in its container.
     */
    public void onViewReady() {
        getView().showBannerAds();
    }

    /**
     * Back leaves select mode first; otherwise the user confirms before the screen closes.
     */
    public void handleBack() {
        if (selectMode) {
            toggleSelectMode();
        } else {
            getView().showExitConfirm();
        }
    }

    public void handleIntent(Intent intent) {
        this.intent = intent;
        helper.handleIntent(intent);
    }

    @Override
    public void onAlbumLoaded(PhotoAlbum album) {
        this.album = album;

        updatePhotoList();
    }

    private void updatePhotoList() {
        // album must be loaded first; an empty list closes the screen through finishWithResult
        // rather than showing nothing.
        if (!album.getPhotos().isEmpty()) {
            getView().showItems(album.getPhotos());
        } else {
            getView().finishWithResult();
        }
    }

    public void updateActionState() {
        if (selectedPhotos.isEmpty()) {
            getView().showErrorMessage();
        } else {
            getView().showDeleteConfirm();
        }
    }

    public void onPhotoChanged(Photo item) {
        if (item != null) {
            // Finds the item by path and opens the album at that index; an item not in the album
            // opens nothing.
            for (int i = 0; i < album.getPhotos().size(); i++) {
                if (item.getPath().equals(album.getPhotos().get(i).getPath())) {
                    getView().openMedia(i, album);
                    break;
                }
            }
        }
    }

    public void setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        // Rebuilds the selection from scratch: each photo goes through togglePhoto, so only those
        // whose isSelected is true are kept, and the title and select-all state update per photo.
        this.selectedPhotos.clear();
        for (Photo photo : selectedPhotos) {
            togglePhoto(photo);
        }
    }

    /**
     * Unlike toggleSelectMode, this sets select mode on even if it is already on.
     */
    public void enterSelectMode() {
        getView().showBottomTabs();
        selectMode = true;
    }

    public void toggleSelectMode() {
        selectMode = !selectMode;

        if (selectMode) {
            getView().showBottomTabs();
        } else {
            getView().hideBottomTabs();
        }
    }

    public void updateEditState() {
        if (selectedPhotos.isEmpty()) {
            getView().finishWithResult();
        } else {
            getView().showBottomTabs();
        }
    }

    public void updateSelectAllState() {
        if (selectedPhotos.isEmpty()) {
            getView().showErrorMessage();
        } else {
            getView().showRemoveConfirm();
        }
    }

    public void togglePhoto(Photo item) {
        if (item == null) {
            return;
        }

        // isSelected must already hold the item's new state: true adds it, false removes it.
        if (item.isSelected()) {
            selectedPhotos.add(item);
        } else {
            selectedPhotos.remove(item);
        }

        // Select-all is enabled only when every album photo is picked, for example 5 of 5, and
        // disabled at 0; counts in between leave it as it was.
        if (selectedPhotos.isEmpty()) {
            getView().disableSelectAll();
        } else {
            if (selectedPhotos.size() == album.getPhotos().size()) {
                getView().enableSelectAll();
            }
        }

        updateTitle();
    }

    private void updateTitle() {
        String newTitle;
        if (selectedPhotos.isEmpty()) {
            newTitle = albumTitle;
        } else {
            // albumTitle "Trips" with 4 picked gives "Trips (4)".
            newTitle = albumTitle + " (" + selectedPhotos.size() + ")";
        }

        getView().setTitle(newTitle);
    }

    public void setHelper(VaultAlbumPhotoHelper helper) {
        this.helper = helper;
        this.helper.setListener(this);
    }

    public void deleteSelected() {
        // The selection list itself goes to the task; it is cleared only after the task reports
        // back.
        helper.startDeleteTask(selectedPhotos);
    }

    public void unlockSelected() {
        helper.startUnlockTask(selectedPhotos);
    }

    public void cancelTasks() {
        helper.cancelTasks();
    }

    @Override
    public void onTaskDone() {
        // Delete and unlock finish the same way: the selected photos leave the album and the
        // selection is emptied.
        removeSelectedPhotos();
    }

    @Override
    public void onPhotosUnlocked() {
        removeSelectedPhotos();
    }

    @Override
    public void onTitleLoaded(String title) {
        albumTitle = title;
        getView().setTitle(title);
    }

    public void removePhotoByPath(String path) {
        // drop the photo with this path, then every photo whose file no longer exists
        int index = -1;
        for (int i = 0; i < album.getPhotos().size(); i++) {
            if (album.getPhotos().get(i).getPath().equals(path)) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            album.getPhotos().remove(index);
        }

        // Only photos whose file still exists are kept: [a, b, c] with b's path given and c's file
        // gone ends as [a].
        ArrayList<Photo> updatedList = new ArrayList<>();
        for (Photo photo : album.getPhotos()) {
            if (new File(photo.getPath()).exists()) {
                updatedList.add(photo);
            }
        }

        album.getPhotos().clear();
        album.getPhotos().addAll(updatedList);

        updatePhotoList();
    }

    private void removeSelectedPhotos() {
        for (Photo photo : selectedPhotos) {
            album.getPhotos().remove(photo);
        }
        selectedPhotos.clear();
        updateTitle();

        updatePhotoList();
    }

    @Override
    public void detachView() {
        super.detachView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view calls inside run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHolder event) {
        if (event.getType() == AppEvent.UNLOCK_MEDIA_SUCCESS) {
            DebugLogger.logError(event.getType());
            if (album != null && !CollectionUtils.isEmpty(album.getPhotos())) {

                if (event.getPayload() != null) {
                    Photo toCompare = event.getPayload();
                    // The loop breaks right after removing, so iteration does not continue over
                    // the changed list.
                    for (Photo item : album.getPhotos()) {
                        if (TextUtils.equals(item.getPath(), toCompare.getPath())) {
                            album.getPhotos().remove(item);
                            updatePhotoList();
                            break;
                        }
                    }
                }
            }
        }
    }
}
