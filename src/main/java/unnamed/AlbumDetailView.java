package unnamed;

import java.util.ArrayList;

/**
 * View of AlbumDetailPresenter, implemented by DetailAlbumVideoInVaultActivity (which named it
 * DetailAlbumVideoView).
 */
public interface AlbumDetailView extends ContextView {
    void showConfirmDialog();

    void showMoveDialog();

    void showDeleteDialog();

    void showVideos(ArrayList<Photo> videos);

    void showNoItemsToast();

    void selectAll();

    void clearAllSelected();

    void showBannerAds();

    void openDetail(int index, PhotoAlbum albumVideo);

    void enterSelectMode();

    void exitSelectMode();

    void finishScreen();

    void onTitleLoaded(String name);
}
