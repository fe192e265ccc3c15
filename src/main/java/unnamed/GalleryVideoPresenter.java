/*
 * Presenter that starts and cancels gallery video loads through a GalleryVideoLoader and turns the
 * loader's callbacks into view calls. setLoader must run before loadVideos or cancelLoad, because
 * it both stores the loader and registers this presenter as its callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Presenter for gallery video albums; a failed load and an empty result both show the empty state.
 */
public class GalleryVideoPresenter extends BasePresenter<GalleryVideoView> implements MediaLoadCallback {

    private GalleryVideoLoader loader;

    public void loadVideos() {
        loader.loadVideos();
    }

    public void checkNetwork() {
        if (UiUtils.isNetworkAvailable(getView().getContext())) {
            getView().postListBanner();
        }
    }

    public void cancelLoad() {
        loader.cancelLoad();
    }

    @Override
    public void onMediaLoaded(Vector<? extends PhotoAlbum> albums) {
        // Copies the Vector into an ArrayList, the type showVideos takes.
        ArrayList<PhotoAlbum> data = new ArrayList<>();
        data.addAll(albums);

        getView().showVideos(data);
    }

    @Override
    public void onLoadFailed() {
        getView().showEmptyState();
    }

    @Override
    public void onNoMedia() {
        getView().showEmptyState();
    }

    public void setLoader(GalleryVideoLoader loader) {
        this.loader = loader;
        this.loader.setListener(this);
    }
}
