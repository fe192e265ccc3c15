/*
 * Runs batch delete and unlock of vault photos as background tasks and reports completion to a
 * VaultAlbumPhotoListener. Unlike PhotoDetailActionHelper, each start method cancels only a
 * pending task of its own kind, so a delete and an unlock can both be pending; cancelTasks stops
 * both. handleIntent passes the album first, then its cover path as the title.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Helper to handle photo actions inside a vault
 */
public class VaultAlbumPhotoHelper {

    private static final String TAG = "DetailAlbumPhotoInVaultHelper";

    public VaultAlbumPhotoListener listener;
    private Context context;
    private DeleteMediaFilesTask deleteTask;
    private UnlockPhotosTask unlockTask;

    public VaultAlbumPhotoHelper(Context context) {
        this.context = context;
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Ignored when the extra is missing or no listener is set yet.
        PhotoAlbum album = (PhotoAlbum) intent.getSerializableExtra("photo_album");
        if (album != null && listener != null) {
            listener.onAlbumLoaded(album);

            listener.onTitleLoaded(album.getCoverPath());
        }
    }

    public void startDeleteTask(ArrayList<Photo> data) {
        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask = null;
        }

        deleteTask = new DeleteMediaFilesTask(context, new DeleteMediaFilesTask.TaskCallback() {

            @Override
            public void onTaskDone() {
                if (listener != null) {
                    listener.onTaskDone();
                }
            }
        });
        // The caller's list object goes to the task uncopied; the presenter later removes these
        // same photos from the album.
        deleteTask.execute(data);
    }

    public void startUnlockTask(ArrayList<Photo> data) {
        if (unlockTask != null) {
            unlockTask.cancel(true);
            unlockTask = null;
        }

        unlockTask = new UnlockPhotosTask(context);
        unlockTask.setListener(new UnlockPhotosTask.UnlockListener() {
            @Override
            public void onUnlocked() {
                // Unlike the delete callback, listener is not null-checked here, so it must be set
                // before an unlock finishes.
                listener.onPhotosUnlocked();
            }
        });
        unlockTask.execute(data);
    }

    public void cancelTasks() {
        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask = null;
        }

        if (unlockTask != null) {
            unlockTask.cancel(true);
            unlockTask = null;
        }
    }

    public void setListener(VaultAlbumPhotoListener listener) {
        this.listener = listener;
    }
}
