/*
 * View contract for picking album photos: list, title, exit and move confirmations, move result.
 */
package unnamed;

import java.util.Vector;

public interface PhotoPickView extends ContextView {
    void showPhotos(Vector<Photo> photos);

    void setTitle(String title);

    void closeScreen();

    void confirmExitWithoutSaving();

    void showNothingSelected();

    void confirmMoveToVault();

    void onPhotosMoved();
}
