package unnamed;

/**
 * Told when the user locks or unlocks an app in the list.
 */
public interface AppSelectListener {
    void onAppSelected(AppInfo appInfo);
}
