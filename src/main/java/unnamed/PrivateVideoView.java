package unnamed;

import java.util.ArrayList;

/**
 * Screen that lists the private video albums.
 */
public interface PrivateVideoView extends ContextView {
    void navigateToHome();

    void isExemptActivity();

    void scheduleAlarm();

    void showAlbums(ArrayList<PhotoAlbum> albums);
}
