/*
 * Hands a file path to DeviceMedia.loadGalleryMedia with the stored context and listener; call
 * setListener first, or null is passed as the callback.
 */
package unnamed;

import android.content.Context;

public class AlbumActionHelper {

    private Context context;
    private MediaLoadCallback listener;

    public AlbumActionHelper(Context context) {
        this.context = context;
    }

    public void processFile(String filePath){
        DeviceMedia.loadGalleryMedia(context, filePath, listener);
    }

    public void setListener(MediaLoadCallback listener) {
        this.listener = listener;
    }

}
