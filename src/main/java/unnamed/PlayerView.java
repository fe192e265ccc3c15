/*
 * Video player screen: it shows videos at a position, confirms trash and removal, shares, shows
 * details and hides controls.
 */
package unnamed;

import java.util.Vector;

public interface PlayerView extends ContextView {
    void showEmptyState();

    void showItemDeleted(Photo photo);

    void showRemoveNotice();

    void shareCurrentVideo();

    void confirmTrash();

    void showItems(Vector<Photo> photos, int index);

    void showDetailsDialog(Photo photo);

    void showItemRemoved(Photo photo);

    void setControlsHidden(boolean hidden);
}
