package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Helper for the video selection screen; it moves the selected items with MoveMediaToVaultTask.
 */
public class SelectVideosHelper {

    private static final String TAG = "SelectVideosHelper";

    private Context context;

    private MoveMediaToVaultTask deleteTask;

    private String albumPath;
    private SelectVideosListener listener;

    public SelectVideosHelper(Context context) {
        this.context = context;
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        PhotoAlbum album = (PhotoAlbum) intent.getSerializableExtra("video_album");
        // The listener must be set whenever the intent carries an album. Unlike the vault helpers,
        // the title is sent before the album.
        if (album != null) {
            albumPath = album.getCoverPath();
            listener.onTitleLoaded(albumPath);
            listener.onAlbumLoaded(album);
        }
    }

    public void startDeleteTask(ArrayList<Photo> data) {
        // Cancels any earlier task, so only one move runs at a time.
        cancelTasks();

        deleteTask = new MoveMediaToVaultTask(context);
        deleteTask.setListener(new MoveMediaToVaultTask.MoveListener() {
            @Override
            public void onFinished(boolean result) {
                notifyDeleteResult(result);
            }
        });
        deleteTask.execute(data);
    }

    public void cancelTasks() {
        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask = null;
        }
    }

    /**
     * true reports onVideosDeleted; false reports onDeleteFailed.
     */
    public final void notifyDeleteResult(boolean result) {
        if (result) {
            listener.onVideosDeleted();
        } else {
            listener.onDeleteFailed();
        }
    }


    public void setListener(SelectVideosListener listener) {
        this.listener = listener;
    }
}
