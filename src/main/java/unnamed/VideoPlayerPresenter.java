/*
 * Drives the video player. It builds the list of videos from an album opened through
 * DetailVideoHelper, keeps the current position and steps through the list. Delete and unlock go
 * through the helper, and their results remove the item from the list. setHelper must run before
 * handleIntent, since the helper reports the opened album through this presenter's listener
 * methods.
 */
package unnamed;

import android.content.Intent;

import java.util.Vector;

public class VideoPlayerPresenter extends BasePresenter<PlayerView> implements DetailVideoListener {
    /**
     * Holds only the album's video items, in album order; index points into this list.
     */
    private Vector<Photo> filteredItems;
    private DetailVideoHelper helper;
    private boolean controlsHidden;
    private int index;

    @Override
    public void onItemDeleted(Photo photo) {
        getView().showItemDeleted(photo);
        removeFromQueue(photo);
    }

    public void onShareClicked() {
        getView().shareCurrentVideo();
    }

    public void unlockItem(Photo photo) {
        helper.unlockItem(photo);
    }

    public void cancelLoading() {
        helper.cancelTasks();
    }

    public void setHelper(DetailVideoHelper helper) {
        this.helper = helper;
        this.helper.setListener(this);
    }

    public void onTrashClicked() {
        getView().confirmTrash();
    }

    /**
     * An empty queue shows the empty state. Otherwise the view steps back one item.
     */
    public void removeFromQueue(Photo photo) {
        filteredItems.remove(photo);
        if (filteredItems.isEmpty()) {
            getView().showEmptyState();
        } else {
            showPrevious();
        }
    }

    @Override
    public void onAlbumOpened(PhotoAlbum album, int index) {
        // The item at index in the full album gives the display name to find again in the video
        // list, so album [image, A, B] with index 2 gives list [A, B] and position 1.
        String title = album.getPhotos().get(index).getDisplayName();
        if (filteredItems == null) {
            filteredItems = new Vector<>();
        }
        filteredItems.clear();
        for (Photo photo : album.getPhotos()) {
            if (photo.isVideo()) {
                filteredItems.add(photo);
            }
        }
        for (Photo item : filteredItems) {
            // The first item with an equal display name wins; if none matches, the album index is
            // kept as it is.
            if (item.getDisplayName().equals(title)) {
                index = filteredItems.indexOf(item);
                break;
            }
        }
        this.index = index;
        getView().showItems(filteredItems, this.index);
    }

    public void toggleControls() {
        // The flag is flipped here and pushed to the view, so each call alternates between hidden
        // and shown.
        controlsHidden = !controlsHidden;
        getView().setControlsHidden(controlsHidden);
    }

    public void showDetails(Photo photo) {
        getView().showDetailsDialog(photo);
    }

    public void showNext() {
        // Stepping stops at the last item, and showPrevious stops at the first, so at either end
        // the view is shown the same position again.
        if (index < filteredItems.size() - 1) {
            index++;
        }
        getView().showItems(filteredItems, index);
    }

    public void showPrevious() {
        if (index > 0) {
            index--;
        }
        getView().showItems(filteredItems, index);
    }

    public void deleteItem(Photo photo) {
        helper.deleteItem(photo);
    }

    @Override
    public void onItemRemoved(Photo photo) {
        // Unlock and delete results both tell the view first and then drop the item from the list.
        getView().showItemRemoved(photo);
        removeFromQueue(photo);
    }

    public void onRemoveClicked() {
        getView().showRemoveNotice();
    }

    public void handleIntent(Intent intent) {
        helper.setFromIntent(intent);
    }
}
