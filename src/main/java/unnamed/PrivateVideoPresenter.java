/*
 * Connects the private video list screen to PrivateVideoHelper: it starts and cancels loads and
 * turns the helper's callbacks into either an album list or the empty state. attachHelper must run
 * before loadVideos or cancelLoadTask.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Vector;

public class PrivateVideoPresenter extends BasePresenter<PrivateVideoView> implements MediaLoadCallback {
    private PrivateVideoHelper helper;
    private Context context;

    public PrivateVideoPresenter(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public void loadVideos() {
        helper.loadPrivateVideos();
    }

    public void attachHelper(PrivateVideoHelper helper) {
        this.helper = helper;
        this.helper.setCallback(this);
    }

    public void cancelLoadTask() {
        helper.cancelLoad();
    }

    public void showBannerIfOnline() {
        if (UiUtils.isNetworkAvailable(getView().getContext())) {
            getView().postListBanner();
        }
    }

    public void openVideoGallery() {
        getView().openVideoGallery();
    }

    /**
     * A failed load leaves the view unchanged.
     */
    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onNoMedia() {
        getView().showEmptyState();
    }

    @Override
    public void onMediaLoaded(Vector<? extends PhotoAlbum> albums) {
        // The albums are copied into an ArrayList, the type the view takes.
        ArrayList<PhotoAlbum> galleryAlbums = new ArrayList<>();
        galleryAlbums.addAll(albums);
        getView().showAlbums(galleryAlbums);
    }
}
