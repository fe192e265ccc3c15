/*
 * Runs one-photo actions for a detail screen (delete, rotate by 90 degrees either way, unlock) as
 * background tasks and reports results to a PhotoDetailListener. Each start method first calls
 * cancelTasks, so a new action drops whichever task was pending. Unlock and delete both finish by
 * posting an UNLOCK_MEDIA_SUCCESS EventHolder carrying the photo on the default EventBus, then
 * notifying the listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * Helper to handle presenter logic of PhotoDetailPresenter class
 */
public class PhotoDetailActionHelper {

    private static final String TAG = "PhotoDetailHelper";

    private Context context;
    public PhotoDetailListener listener;

    private RotateImageTask rotateTask;
    private UnlockPhotosTask unlockTask;
    private DeleteMediaFilesTask deleteTask;

    public PhotoDetailActionHelper(Context context) {
        this.context = context;
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // A missing extra gives a null album, and nothing is reported; without a listener the
        // intent is ignored too.
        PhotoAlbum album = (PhotoAlbum) intent.getSerializableExtra("photo_album");
        // if there is no focus index then load first photo
        int defaultFocus = 0;
        int index = intent.getIntExtra("indexFocus", defaultFocus);
        if (album != null && listener != null) {
            listener.onAlbumLoaded(album, index);
        }
    }

    public void startDeleteTask(final Photo photo) {
        // Drops any earlier task of all three kinds before starting this one.
        cancelTasks();

        deleteTask = new DeleteMediaFilesTask(context, new DeleteMediaFilesTask.TaskCallback() {
            @Override
            public void onTaskDone() {
                // After deletion the photo is reported as removed; this also posts the event
                // VaultAlbumPresenter uses to drop the photo by path.
                removeUnlockedPhoto(photo);
            }
        });
        // The task takes a list, so the single photo is wrapped in a one-element list.
        ArrayList<Photo> data = new ArrayList<>();
        data.add(photo);
        deleteTask.execute(data);
    }

    public void rotateLeft(Photo photo) {
        cancelTasks();

        // Only the angle differs from rotateRight: -90f here, 90f there.
        rotateTask = new RotateImageTask(context, -90f);
        rotateTask.setListener(new RotateImageTask.RotateListener() {
            @Override
            public void onPhotoRotated(Photo photo) {
                // listener is used unchecked, so setListener must come before a rotation finishes.
                listener.onPhotoRotated(photo);
            }

            @Override
            public void onFinished() {
                listener.onTaskDone();
            }
        });
        rotateTask.execute(photo);
    }

    public void rotateRight(Photo photo) {
        cancelTasks();

        rotateTask = new RotateImageTask(context, 90f);
        rotateTask.setListener(new RotateImageTask.RotateListener() {
            @Override
            public void onPhotoRotated(Photo photo) {
                listener.onPhotoRotated(photo);
            }

            @Override
            public void onFinished() {
                listener.onTaskDone();
            }
        });
        rotateTask.execute(photo);
    }

    public void startUnlockTask(final Photo photo) {
        cancelTasks();

        unlockTask = new UnlockPhotosTask(context);
        unlockTask.setListener(new UnlockPhotosTask.UnlockListener() {
            @Override
            public void onUnlocked() {
                // Success goes through unlockPhoto, which posts the event and then tells the
                // listener.
                unlockPhoto(photo);
            }
        });
        ArrayList<Photo> data = new ArrayList<>();
        data.add(photo);
        unlockTask.execute(data);
    }

    public void cancelTasks() {
        if (unlockTask != null) {
            unlockTask.cancel(true);
            unlockTask = null;
        }


        if (rotateTask != null) {
            rotateTask.cancel(true);
            rotateTask = null;
        }

        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask = null;
        }
    }

    public final void unlockPhoto(Photo photo) {
        EventHolder event = new EventHolder(AppEvent.UNLOCK_MEDIA_SUCCESS);
        event.setPayload(photo);
        EventBus.getDefault().post(event);

        if (listener != null) {
            listener.onPhotoUnlocked(photo);
        }
    }

    /**
     * Posts the same event as unlockPhoto, but the listener gets onPhotoRemoved instead of
     * onPhotoUnlocked.
     */
    public final void removeUnlockedPhoto(final Photo photo) {
        EventHolder event = new EventHolder(AppEvent.UNLOCK_MEDIA_SUCCESS);
        event.setPayload(photo);
        EventBus.getDefault().post(event);
        if (listener != null) {
            listener.onPhotoRemoved(photo);
        }
    }

    public void setListener(PhotoDetailListener listener) {
        this.listener = listener;
    }
}
