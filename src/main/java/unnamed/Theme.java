/*
 * Serializable model of one theme entry parsed by Gson. It carries name, appId, thumbnail and a
 * nested list of ThemeItem2 entries, plus description, sortOrder, enabled and downloadCount.
 * Fields without @SerializedName are matched by their Java names, so renaming them changes the
 * JSON keys they read. toString renders the whole object, nested items included, as JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Theme implements Serializable {
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "appId")
    private String appId;
    private String description;
    private int sortOrder;
    @SerializedName(value = "thumbnail")
    private String thumbnail;
    private boolean enabled;
    private int downloadCount;
    @SerializedName(value = "themes")
    private ArrayList<ThemeItem2> themes;

    /**
     * Leaves every field at its default: null strings and list, zero counts and enabled false.
     */
    public Theme() {
    }

    /**
     * Sets only name, appId and downloadCount; themes stays null until setThemes is called.
     */
    public Theme(String name, String appId, int downloadCount) {
        this.name = name;
        this.appId = appId;
        this.downloadCount = downloadCount;
    }

    public ArrayList<ThemeItem2> getThemes() {
        return themes;
    }

    public String getAppId() {
        return appId;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setThemes(ArrayList<ThemeItem2> themes) {
        this.themes = themes;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
