/*
 * Backs the video player. Both task kinds end in an UNLOCK_MEDIA_SUCCESS event on the EventBus
 * followed by a DetailVideoListener call, and an opening intent becomes an onAlbumOpened call.
 * Starting either task first cancels both held tasks, so at most one is kept. The listener should
 * be set before setFromIntent runs or a task finishes, because calls are skipped while it is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * Runs single-video delete and unlock tasks and broadcasts each result.
 */
public class DetailVideoHelper {
    private static final String TAG = "DetailVideoHelper";
    private Context context;
    private DetailVideoListener listener;
    private UnlockPhotosTask unlockTask;
    private DeleteMediaFilesTask deleteTask;

    public DetailVideoHelper(Context context) {
        this.context = context;
    }

    public final void notifyItemRemoved(Photo source) {
        EventHolder holder = new EventHolder(AppEvent.UNLOCK_MEDIA_SUCCESS);
        holder.setPayload(source);
        EventBus.getDefault().post(holder);

        if (listener != null) {
            listener.onItemRemoved(source);
        }
    }

    public final void notifyItemDeleted(Photo source) {
        // Deletion posts the same event type as unlock, so EventBus subscribers such as
        // AlbumDetailPresenter drop the item from their album in both cases.
        EventHolder holder = new EventHolder(AppEvent.UNLOCK_MEDIA_SUCCESS);
        holder.setPayload(source);
        EventBus.getDefault().post(holder);

        if (listener != null) {
            listener.onItemDeleted(source);
        }
    }

    /**
     * cancel(true) also asks to interrupt a running task, and nulling the fields lets cancelTasks
     * be called any number of times.
     */
    public void cancelTasks() {
        if (unlockTask != null) {
            unlockTask.cancel(true);
            unlockTask = null;
        }
        if (deleteTask != null) {
            deleteTask.cancel(true);
            deleteTask = null;
        }
    }

    public void setFromIntent(Intent intent) {
        if (intent != null) {
            PhotoAlbum album = (PhotoAlbum) intent.getSerializableExtra("video_album");
            // This is the position of the focused item in the album's full list and defaults to 0
            // when the extra is absent.
            int index = intent.getIntExtra("indexFocus", 0);
            // Nothing is reported when the album extra is missing or no listener is set yet.
            if (album != null && listener != null) {
                listener.onAlbumOpened(album, index);
            }
        }
    }

    public void deleteItem(final Photo photo) {
        // Cancels any task still running, so only one delete or unlock runs at a time.
        cancelTasks();
        deleteTask = new DeleteMediaFilesTask(context, new DeleteMediaFilesTask.TaskCallback() {
            @Override
            public void onTaskDone() {
                notifyItemDeleted(photo);
            }
        });
        // The task takes a list, so the single photo is wrapped in a one-element list.
        ArrayList<Photo> items = new ArrayList<>();
        items.add(photo);
        deleteTask.execute(items);
    }

    public void setListener(DetailVideoListener listener) {
        this.listener = listener;
    }

    public void unlockItem(final Photo photo) {
        // As in deleteItem, an unlock replaces any delete still running.
        cancelTasks();
        unlockTask = new UnlockPhotosTask(context);
        unlockTask.setListener(new UnlockPhotosTask.UnlockListener() {
            @Override
            public void onUnlocked() {
                notifyItemRemoved(photo);
            }
        });
        ArrayList<Photo> items = new ArrayList<>();
        items.add(photo);
        unlockTask.execute(items);
    }
}
