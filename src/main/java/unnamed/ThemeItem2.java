/*
 * Serializable thumbnail entry with a selection flag and a list position. Only thumbnail has an
 * explicit JSON name, and toString prints the whole item as JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThemeItem2 implements Serializable {
    private boolean selected;
    private int position;
    @SerializedName("thumbnail")
    private String thumbnail;

    public ThemeItem2() {
        selected = false;
    }

    /**
     * Leaves selected false and position 0 through field defaults, as the no-argument constructor
     * does.
     */
    public ThemeItem2(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getPosition() {
        return position;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
