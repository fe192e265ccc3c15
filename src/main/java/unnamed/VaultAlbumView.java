package unnamed;

import java.util.Vector;

/**
 * View of VaultAlbumPresenter, implemented by DetailAlbumMediaInVaultActivity (which named it
 * AlbumView).
 */
public interface VaultAlbumView extends ContextView {
    void showExitConfirm();

    void showDeleteConfirm();

    void showRemoveConfirm();

    void showItems(Vector<Photo> mediaList);

    void showErrorMessage();

    void enableSelectAll();

    void disableSelectAll();

    void showBannerAds();

    void openMedia(int position, PhotoAlbum album);

    void showBottomTabs();

    void hideBottomTabs();

    void finishWithResult();

    void setTitle(String title);
}
