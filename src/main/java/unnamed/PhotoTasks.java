/*
 * Static actions on groups of photos: picking photos by selected index, deleting them through
 * DeleteMediaFilesTask, copying them to the intruder folder and loading the intruder album. The
 * two async methods run their work on the RxJava io scheduler and deliver one value to the
 * consumer on the Android main thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PhotoTasks {
    /**
     * Builds a new vector of the photos at each selected index, in HashSet iteration order rather
     * than index order; an index outside selectedPhotos throws ArrayIndexOutOfBoundsException from
     * Vector.get.
     */
    public static Vector<Photo> selectPhotos(
            Vector<Photo> selectedPhotos,
            HashSet<Integer> selectedItems
    ) {
        Vector<Photo> temp = new Vector<>();
        Iterator<Integer> iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
            Integer i = iterator.next();
            temp.add(selectedPhotos.get(i));
        }
        return temp;
    }

    public static void deletePhotos(
            Context context,
            Vector<Photo> selectedPhotos,
            Consumer<Boolean> onActionCompleted
    ) {
        DeleteMediaFilesTask deleteTask = new DeleteMediaFilesTask(
                context,
                new DeleteMediaFilesTask.TaskCallback() {
                    @Override
                    public void onTaskDone() {
                        notifyResult(onActionCompleted);
                    }
                });

        // Hands the task an ArrayList copy, so later changes to selectedPhotos do not affect the
        // deletion.
        deleteTask.execute(new ArrayList<>(selectedPhotos));
    }

    final static void loadAlbum(ObservableEmitter<PhotoAlbum> emitter) {
        PhotoAlbum photoAlbum = DeviceMedia.getIntruderPhotos();
        // getPhotos returns the album's own vector, so this sort orders it in place before it is
        // emitted; no completion signal follows.
        Collections.sort(photoAlbum.getPhotos());
        emitter.onNext(photoAlbum);
    }

    /**
     * Always reports true; Consumer.accept is declared to throw Exception, so a failure inside the
     * callback is printed instead of propagated.
     */
    final static void notifyResult(Consumer<Boolean> onActionCompleted) {
        try {
            onActionCompleted.accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final static void copyToIntruder(
            Vector<Photo> selectedPhotos,
            ObservableEmitter<Boolean> emitter
    ) {
        MediaHelper.copyAllToIntruderFolder(selectedPhotos);
        // Emits true whatever happened to the individual copies, since copyAllToIntruderFolder
        // returns nothing.
        emitter.onNext(true);
    }

    /**
     * The Disposable returned by subscribe is not kept, so the subscription cannot be cancelled
     * from here.
     */
    @SuppressLint("CheckResult")
    public static void copyToIntruderAsync(
            Vector<Photo> selectedPhotos,
            Consumer<Boolean> onActionCompleted
    ) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                copyToIntruder(selectedPhotos, emitter);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onActionCompleted);
    }

    @SuppressLint("CheckResult")
    public static void loadAlbumAsync(Consumer<PhotoAlbum> onAlbumLoaded) {
        Observable.create(new ObservableOnSubscribe<PhotoAlbum>() {
            @Override
            public void subscribe(ObservableEmitter<PhotoAlbum> emitter) throws Exception {
                loadAlbum(emitter);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAlbumLoaded);
    }
}
