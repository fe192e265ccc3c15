package unnamed;

import java.util.ArrayList;

/**
 * View contract for an album list; albums arrive as one list.
 */
public interface AlbumListView extends ContextView {
    void isExemptActivity();

    void scheduleAlarm();

    void showAlbums(ArrayList<PhotoAlbum> data);

}
