package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Presenter for the private album list; setLoader must be called before loadPhotos.
 */
public class PrivatePhotoPresenter extends BasePresenter<PrivatePhotoView> implements MediaLoadCallback {

    private Context context;

    private PrivatePhotoLoader loader;

    public PrivatePhotoPresenter(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public void loadPhotos() {
        loader.loadPhotos();
    }

    public void checkNetwork() {
        // Needs an attached view for its context; postListBanner is called only when a network is
        // available.
        if (UiUtils.isNetworkAvailable(getView().getContext())) {
            getView().postListBanner();
        }
    }

    public void cancelLoad() {
        // Before setLoader this does nothing.
        if (loader != null) {
            loader.cancelLoad();
        }
    }

    @Override
    public void onMediaLoaded(Vector<? extends PhotoAlbum> albums) {
        // Copied because the view takes an ArrayList, while the callback supplies a Vector of a
        // subtype.
        ArrayList<PhotoAlbum> data = new ArrayList<>();
        data.addAll(albums);

        getView().showPhotos(data);
    }

    @Override
    public void onLoadFailed() {
        // A failed load and an empty result both end in showEmptyState.
        getView().showEmptyState();
    }

    @Override
    public void onNoMedia() {
        getView().showEmptyState();
    }

    public void setLoader(PrivatePhotoLoader loader) {
        this.loader = loader;
        this.loader.setListener(this);
    }
}
