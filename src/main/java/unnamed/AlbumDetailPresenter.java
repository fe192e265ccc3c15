/*
 * Drives an album screen of hidden media. The album and its title arrive through
 * VaultAlbumVideoListener callbacks from an attached VaultAlbumVideoHelper, and the presenter
 * tracks which items the user has selected and starts unlock or delete tasks on the helper for
 * that selection. When a task reports done, the selected items are removed from the album, and the
 * view is redrawn or closed if nothing is left. Unlock results posted by other screens arrive on
 * the EventBus and drop the matching item. attachHelper must run before any call that uses the
 * helper, and an album must be loaded before selection or focus calls.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlbumDetailPresenter extends BasePresenter<AlbumDetailView> implements VaultAlbumVideoListener {
    private VaultAlbumVideoHelper helper;
    private PhotoAlbum album;
    private String title;
    private boolean selectMode;
    /**
     * Items in the order they were selected; cleared after a finished task and at the start of
     * setSelectedItems.
     */
    private ArrayList<Photo> selectedItems = new ArrayList<>();

    public AlbumDetailPresenter() {
        // Registration lasts until detachView unregisters, so every instance must be detached or
        // the bus keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    public void updateShareMenu() {
        if (selectedItems.isEmpty()) {
            getView().showNoItemsToast();
        } else {
            getView().showMoveDialog();
        }
    }

    public void unlockSelectedFiles() {
        helper.startUnlockTask(selectedItems);
    }

    @Override
    public void onTitleLoaded(String title) {
        this.title = title;
        getView().onTitleLoaded(title);
    }

    public void cancelOperations() {
        helper.cancelTasks();
    }

    /**
     * Matches by path rather than by reference, so an equal copy of a photo still finds its
     * position; a null photo or one not in the album opens nothing.
     */
    public void focusItem(Photo photo) {
        if (photo != null) {
            for (int i = 0; i < album.getPhotos().size(); i++) {
                if (photo.getPath().equals(album.getPhotos().get(i).getPath())) {
                    getView().openDetail(i, album);
                    return;
                }
            }
        }
    }

    public void updateDeleteMenu() {
        if (selectedItems.isEmpty()) {
            getView().showNoItemsToast();
        } else {
            getView().showDeleteDialog();
        }
    }

    /**
     * Any selection makes the view leave select mode; with nothing selected the view is asked to
     * show its confirm dialog instead.
     */
    public void updateEmptyState() {
        if (!selectedItems.isEmpty()) {
            getView().exitSelectMode();
        } else {
            getView().showConfirmDialog();
        }
    }

    // Drops an item from this album once it has been unlocked elsewhere.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHolder event) {
        if (event.getType() == AppEvent.UNLOCK_MEDIA_SUCCESS && album != null
                && !CollectionUtils.isEmpty(album.getPhotos()) && event.getPayload() != null) {
            for (Photo photo : album.getPhotos()) {
                if (TextUtils.equals(photo.getPath(), event.getPayload().getPath())) {
                    // Returning right after the removal ends the loop before the iterator advances
                    // again, which avoids a ConcurrentModificationException; only the first item
                    // with the matching path is removed.
                    album.getPhotos().remove(photo);
                    refreshAlbum();
                    return;
                }
            }
        }
    }

    @Override
    public void onAlbumLoaded(PhotoAlbum album) {
        this.album = album;
        refreshAlbum();
    }

    private void refreshAlbum() {
        // The view gets its own list instead of the album's, and an empty album closes the screen
        // instead of showing nothing.
        final ArrayList<Photo> photos = new ArrayList<>();
        photos.addAll(album.getPhotos());
        if (!photos.isEmpty()) {
            getView().showVideos(photos);
        } else {
            getView().finishScreen();
        }
    }

    public void removeItemById(final String id) {
        int index = -1;
        // The id is compared with each item's path; only the first match is removed, and nothing
        // is redrawn when none matches.
        for (int i = 0; i < album.getPhotos().size(); i++) {
            if (album.getPhotos().get(i).getPath().equals(id)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            album.getPhotos().remove(index);
            refreshAlbum();
        }
    }

    public void attachHelper(VaultAlbumVideoHelper helper) {
        this.helper = helper;
        // From here on the helper reports titles, albums and finished tasks back to this
        // presenter.
        this.helper.setListener(this);
    }

    public void deleteSelectedFiles() {
        helper.startDeleteTask(selectedItems);
    }

    @Override
    public void onVideosUnlocked() {
        deleteSelected();
    }

    private void deleteSelected() {
        for (Photo photo : selectedItems) {
            // Items are removed from the album by equals, then the selection and the count in the
            // title are reset before the view is redrawn.
            album.getPhotos().remove(photo);
        }
        selectedItems.clear();
        updateTitle();
        refreshAlbum();
    }

    /**
     * Replays each photo through toggleItemSelection, so only photos whose selected flag is set
     * end up in the list, and the view's all or none state and title follow.
     */
    public void setSelectedItems(ArrayList<Photo> photos) {
        selectedItems.clear();
        for (Photo photo : photos) {
            toggleItemSelection(photo);
        }
    }

    public void toggleSelectMode() {
        selectMode = !selectMode;
        if (selectMode) {
            getView().enterSelectMode();
        } else {
            getView().exitSelectMode();
        }
    }

    public void toggleItemSelection(Photo photo) {
        if (photo != null) {
            // The caller flips the photo's selected flag first; this method only mirrors that flag
            // into the list.
            if (photo.isSelected()) {
                selectedItems.add(photo);
            } else {
                selectedItems.remove(photo);
            }
            if (selectedItems.isEmpty()) {
                getView().clearAllSelected();
            } else if (selectedItems.size() == album.getPhotos().size()) {
                getView().selectAll();
            }
            updateTitle();
        }
    }

    private void updateTitle() {
        // With 3 items selected and a title of Trip the view shows "Trip (3)"; with none it shows
        // the plain title.
        String newTitle = selectedItems.isEmpty() ? title :
                title + " (" + selectedItems.size() + ")";
        getView().onTitleLoaded(newTitle);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    public void startSelectMode() {
        getView().showBannerAds();
        // Sets the flag directly rather than toggling, so a later toggleSelectMode leaves select
        // mode.
        selectMode = true;
        getView().enterSelectMode();
    }

    @Override
    public void onTaskDone() {
        // Task completion and unlock completion both end in the same removal of the selected
        // items.
        deleteSelected();
    }

    public void onIntent(Intent intent) {
        helper.handleIntent(intent);
    }
}
