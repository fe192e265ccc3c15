/*
 * Describes one installed app: its id, name, description, icon, group, lock and hidden state, and
 * a priority. Instances sort by descending priority and then by name ignoring case, so
 * higher-priority apps come first in a sorted list.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;

public class AppInfo implements Comparable{

    /**
     * Same values as the TYPE_ constants declared in AppItem.
     */
    public static final int TYPE_NONE = 0x0000;
    public static final int TYPE_SYSTEM = 0x0001;
    public static final int TYPE_USER = 0x0002;
    private String appId;
    private String description;

    private AppGroup group;
    private Drawable icon;
    private boolean hidden;
    private boolean locked;
    private String name;
    private boolean phoneApp;
    /**
     * Starts at -1, below any priority of zero or more, so apps that were never given a priority
     * sort after those that were.
     */
    private int priority = -1;
    /**
     * Integer flag kept apart from the systemApp boolean; InstalledAppDao writes and reads this
     * value, not the boolean.
     */
    private int systemAppFlag;
    private boolean systemApp;

    /**
     * Casts the argument, so comparing with anything that is not an AppInfo throws
     * ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {

        return compareToApp((AppInfo) o);
    }

    public int compareToApp(@NonNull AppInfo app) {
        // Example: priorities 5 and 2 give -1, so the app with 5 comes first. Equal priorities
        // fall back to a case-insensitive name comparison, which throws NullPointerException when
        // either name is null.
        return priority > app.getPriority() ?
                -1 :
                (priority < app.getPriority() ? 1 : name.compareToIgnoreCase(app.name));
    }

    public int getSystemAppFlag() {
        return systemAppFlag;
    }
    public String getDescription() {
        return description;
    }

    public AppGroup getGroup() {
        return group;
    }

    public Drawable getIcon() {
        return icon;
    }
    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }
    public int getPriority() {
        return priority;
    }


    public boolean isPhoneApp() {
        return phoneApp;
    }
    public boolean isLocked() {
        return locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemAppFlag(int flag) {
        this.systemAppFlag = flag;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(AppGroup group) {
        this.group = group;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPhoneApp(boolean phoneApp) {
        this.phoneApp = phoneApp;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }


}
