/*
 * View contract for picking videos: list, title, exit and save confirmations, and the saved
 * result.
 */
package unnamed;

import java.util.ArrayList;

public interface SelectVideosView extends ContextView {
    void showVideos(ArrayList<Photo> data);

    void setTitle(String title);

    void confirmExitWithoutSaving();

    void closeScreen();

    void showNothingSelected();

    void confirmSave();

    void onVideosSaved();
}
