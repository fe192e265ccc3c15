/*
 * Tracks the videos picked from one album and shows their count in the title, then hands them to a
 * SelectVideosHelper to move into the vault. The helper feeds it the title, then the album. Back
 * and save each choose between closing or confirming and warning that nothing is picked. setHelper
 * must run before handleIntent.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

public class SelectVideosPresenter extends BasePresenter<SelectVideosView> implements SelectVideosListener {
    private SelectVideosHelper helper;

    private ArrayList<Photo> selectedVideos = new ArrayList<>();

    private String title;

    public void handleIntent(Intent intent) {
        helper.handleIntent(intent);
    }

    public void onBackRequested() {
        if (selectedVideos.isEmpty()) {
            getView().closeScreen();
        } else {
            getView().confirmExitWithoutSaving();
        }
    }

    public void onSaveClicked() {
        if (selectedVideos.isEmpty()) {
            getView().showNothingSelected();
        } else {
            getView().confirmSave();
        }
    }

    private void updateTitle() {
        String newTitle;
        if (selectedVideos.isEmpty()) {
            newTitle = title;
        } else {
            // Title "Trip" with 2 picked gives "Trip (2)"; with none picked, the title alone is
            // shown.
            newTitle = title + " (" + selectedVideos.size() + ")";
        }

        getView().setTitle(newTitle);
    }

    @Override
    public void onAlbumLoaded(PhotoAlbum album) {
        ArrayList<Photo> data = new ArrayList<>();
        data.addAll(album.getPhotos());

        // Pre-selected videos are added once; contains uses equals, so a reload does not count
        // them twice.
        for (Photo photo : data) {
            if (photo.isSelected() && !selectedVideos.contains(photo)) {
                selectedVideos.add(photo);
            }
        }

        updateTitle();
        getView().showVideos(data);
    }

    @Override
    public void onTitleLoaded(String title) {
        this.title = title;
        getView().setTitle(title);
    }

    public void setHelper(SelectVideosHelper helper) {
        this.helper = helper;
        this.helper.setListener(this);
    }

    public void togglePhoto(Photo item) {
        // The item's isSelected must already hold its new state: true adds it, false removes it.
        if (item.isSelected()) {
            selectedVideos.add(item);
        } else {
            selectedVideos.remove(item);
        }

        updateTitle();
    }

    public void moveSelectedToVault() {
        helper.moveToVault(selectedVideos);
    }

    @Override
    public void onMoveFailed() {
        ToastUtils.showToast(R.string.load_media_failed);
    }

    @Override
    public void onVideosMoved() {
        getView().onVideosSaved();
    }
}
