/*
 * Callbacks for when an app list has finished loading and when its data changes.
 */
package unnamed;

import java.util.List;

public interface AppListListener {
    void onAppsLoaded(List<AppInfo> paramList, boolean paramBoolean);

    void onDataChanged();
}
