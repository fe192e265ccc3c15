/*
 * Presenter that takes media-load callbacks and turns them into album list view updates. setHelper
 * must run before processFile, because it both stores the helper and registers this presenter as
 * the helper's listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Vector;

public class AlbumPresenter extends BasePresenter<AlbumListView> implements MediaLoadCallback {

    private AlbumActionHelper helper;

    public void showBannerIfOnline(){
        if (UiUtils.isNetworkAvailable(getView().getContext())) {
            getView().postListBanner();
        }
    }

    @Override
    public void onLoadFailed() { }

    @Override
    public void onNoMedia() {
        getView().showEmptyState();
    }

    @Override
    public void onMediaLoaded(Vector<? extends PhotoAlbum> albums) {
        ArrayList<PhotoAlbum> albumsList = new ArrayList<>();
        albumsList.addAll(albums);
        getView().showAlbums(albumsList);
    }

    public void processFile(String path) {
        helper.processFile(path);
    }

    public void setHelper(AlbumActionHelper helper) {
        this.helper = helper;
        this.helper.setListener(this);
    }
}
