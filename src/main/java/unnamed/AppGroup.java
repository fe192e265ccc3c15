/*
 * Holds a named app group together with the order it sorts in and whether it is switched on.
 */
package unnamed;

public class AppGroup {
    String name;
    int sortOrder;
    /**
     * New groups count as enabled; only setEnabled changes this.
     */
    boolean enabled = true;

    public AppGroup(String name, int sortOrder) {
        this.sortOrder = sortOrder;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
