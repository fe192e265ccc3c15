/*
 * Serializable album holding a name, a cover path, a separately set count and a lazily created
 * photo list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.Vector;

public class PhotoAlbum implements Serializable {

    private String name;
    private int count;
    private Vector<Photo> photos;
    private String coverPath;

    /**
     * Null photos are dropped, and count is not updated here.
     */
    public void addPhoto(Photo photo) {
        if (photo != null) {
            if (photos == null){
                photos = new Vector<>();
            }

            photos.add(photo);
        }
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Sorts the live vector in place on each call, newest first via Photo.compareTo, and returns
     * it, so changes made by callers affect the album.
     */
    public Vector<Photo> getPhotos() {
        if (photos == null){
            photos = new Vector<>();
        }
        Collections.sort(photos);
        return photos;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setPhotos(Vector<Photo> photos) {
        this.photos = photos;
    }

    public void setCoverPath(String path) {
        coverPath = path;
    }
}
