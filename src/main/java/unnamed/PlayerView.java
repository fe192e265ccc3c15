package unnamed;

import java.util.Vector;

/**
 * Screen that plays one album's videos one at a time.
 */
public interface PlayerView extends ContextView {
    void needsLockScreen();

    void showItemAdded(Photo photo);

    void scheduleAlarm();

    void isOpeningAds();

    void navigateToHome();

    void showItems(Vector<Photo> photos, int index);

    void showItemUnlocked(Photo photo);

    void showItemRemoved(Photo photo);

    void setOpeningAds(boolean enabled);
}
