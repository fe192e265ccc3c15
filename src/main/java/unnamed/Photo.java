/*
 * Serializable record of one media item: location, kind, display name, size, date, orientation,
 * duration and selection state. compareTo sorts newest first by dateAdded, which
 * PhotoAlbum.getPhotos relies on. path is the file's current location read by the move, copy and
 * rotate tasks, while filePath is used by UnlockPhotosTask as the directory a photo returns to.
 */
package unnamed;

import java.io.Serializable;
import androidx.annotation.NonNull;

public class Photo implements Serializable, Comparable {

    private String folderName;
    private String kind;
    private boolean selected;
    private long dateAdded;
    private long size;
    private long duration;
    private int orientation;
    private String displayName;
    private String path;
    private String filePath;
    private int index;

    /**
     * Reversed so larger dates come first: with dateAdded 200 against 100 it returns -1, so the
     * newer item sorts first.
     */
    public int compareDate(@NonNull Photo another) {
        if (getDateAdded() < another.getDateAdded()) {
            return 1;
        } else if (getDateAdded() > another.getDateAdded()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int compareTo(@NonNull Object another) {
        // Raw Comparable, so comparing against a non-Photo throws ClassCastException.
        Photo photo = (Photo) another;
        return compareDate(photo);
    }

    public String getFolderName() {
        return folderName;
    }

    public String getNameFromPath(){
        if (filePath == null){
            return "";
        }
        // Takes the text after the last slash only when that slash is past index 0: "/dir/a.jpg"
        // gives "a.jpg", while "a.jpg" and "/a.jpg" give an empty string.
        int slashPosition = filePath.lastIndexOf("/");
        String displayName = "";
        if (slashPosition > 0){
            displayName = filePath.substring(slashPosition + 1);
        }
        return  displayName;
    }

    public String getKind() {
        return kind;
    }

    public int getIndex() {
        return index;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns displayName, the same value as getDisplayName; the copy and move tasks use it as the
     * destination file name.
     */
    public String getFileName() {
        return displayName;
    }

    public int getOrientation() {
        return orientation;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    /**
     * kind holds a dot-prefixed tag; only ".photo" and ".video" are recognised by these two
     * checks.
     */
    public boolean isPhoto(){
        return ".photo".equals(kind);
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVideo(){
        return ".video".equals(kind);
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDateAdded(long date) {
        this.dateAdded = date;
    }

    public void setKind(String fileKind) {
        kind = fileKind;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
