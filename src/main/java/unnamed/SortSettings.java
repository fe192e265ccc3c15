/*
 * Holds a sort field and a sort direction, both SortAppDialog.SortOption values, which default to
 * BY_NAME and ASCENDING.
 */
package unnamed;

import com.app.resource.fingerprint.ui.custom.SortAppDialog;

public class SortSettings {
    private SortAppDialog.SortOption sortType;
    private SortAppDialog.SortOption sortOrder;

    public SortSettings() {
        sortType = SortAppDialog.SortOption.BY_NAME;
        sortOrder = SortAppDialog.SortOption.ASCENDING;
    }

    /**
     * Stores both values as given, without checking that the first is a field option and the
     * second a direction; null is accepted.
     */
    public SortSettings(SortAppDialog.SortOption sortType, SortAppDialog.SortOption sortOrder) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
    }

    public SortAppDialog.SortOption getSortOrder() {
        return sortOrder;
    }

    public SortAppDialog.SortOption getSortType() {
        return sortType;
    }

    public void setSortOrder(SortAppDialog.SortOption sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortType(SortAppDialog.SortOption sortType) {
        this.sortType = sortType;
    }
}
