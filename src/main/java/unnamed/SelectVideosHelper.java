/*
 * Reads a video album from the launching intent and moves chosen videos into the vault on a
 * background task, reporting to a SelectVideosListener. The title is sent before the album, and a
 * new move cancels any move still pending. The listener is called without a null check, so
 * setListener must run before handleIntent or before a move finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class SelectVideosHelper {

    private static final String TAG = "SelectVideosHelper";

    private Context context;

    private MoveMediaToVaultTask moveTask;

    private String albumPath;
    private SelectVideosListener listener;

    public SelectVideosHelper(Context context) {
        this.context = context;
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // albumPath keeps the cover path, which is also sent as the title before the album itself.
        PhotoAlbum album = (PhotoAlbum) intent.getSerializableExtra("video_album");
        if (album != null) {
            albumPath = album.getCoverPath();
            listener.onTitleLoaded(albumPath);
            listener.onAlbumLoaded(album);
        }
    }

    public void moveToVault(ArrayList<Photo> data) {
        cancelTasks();

        moveTask = new MoveMediaToVaultTask(context);
        moveTask.setListener(new MoveMediaToVaultTask.MoveListener() {
            @Override
            public void onFinished(boolean result) {
                notifyMoveResult(result);
            }
        });
        moveTask.execute(data);
    }

    public void cancelTasks() {
        if (moveTask != null) {
            moveTask.cancel(true);
            moveTask = null;
        }
    }

    /**
     * true reports onVideosMoved; false reports onMoveFailed.
     */
    public final void notifyMoveResult(boolean result) {
        if (result) {
            listener.onVideosMoved();
        } else {
            listener.onMoveFailed();
        }
    }


    public void setListener(SelectVideosListener listener) {
        this.listener = listener;
    }
}
