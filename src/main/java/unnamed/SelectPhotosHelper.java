/*
 * Connects a photo selection screen to MoveMediaToVaultTask: it reads the album from the launching
 * intent, starts one move at a time and turns the outcome into onSuccess or onFailure on the view.
 * setView must run before handleIntent or notifyResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class SelectPhotosHelper {

    public static final String TAG = "SelectPhotosHelper";

    private Context context;
    private SelectPhotosView view;
    private MoveMediaToVaultTask moveTask;
    private String albumPath;

    public SelectPhotosHelper(Context context) {
        this.context = context;
    }

    public void handleIntent(Intent intent) {

        if (intent == null) return;
        // The album travels as a Serializable extra under "photo_album"; a null intent or a
        // missing extra leaves the view untouched.
        PhotoAlbum album = (PhotoAlbum) intent.getSerializableExtra("photo_album");

        if (album != null) {
            albumPath = album.getCoverPath();

            view.onCoverChanged(albumPath);
            view.onAlbumLoaded(album);
        }
    }

    public void moveToVault(ArrayList<Photo> selectedItems) {
        // Cancels any earlier move; a cancelled AsyncTask does not run onPostExecute, so only the
        // latest task reports a result.
        cancelMove();

        moveTask = new MoveMediaToVaultTask(context);
        moveTask.setListener(new MoveMediaToVaultTask.MoveListener() {
            @Override
            public void onFinished(boolean allFilesDone) {
                notifyResult(allFilesDone);
            }
        });

        moveTask.execute(selectedItems);
    }

    public void cancelMove() {
        if (moveTask != null) {
            moveTask.cancel(true);
            moveTask = null;
        }
    }

    public void setView(SelectPhotosView view) {
        this.view = view;
    }

    public final void notifyResult(boolean success) {
        if (success) {
            view.onSuccess();
        } else {
            view.onFailure();
        }
    }
}
