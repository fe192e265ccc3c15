/*
 * Screen that can hide its setup icon and show a status image resource.
 */
package unnamed;

public interface LockStatusView extends ContextView {
    void hideSetupIcon();

    void showStatus(int resource);
}
