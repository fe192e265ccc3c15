/*
 * Lists albums in a RecyclerView. Each row is inflated from item_album_vault and filled by
 * ViewHolder.bindAlbum, and a tap on the overlay passes the row's PhotoAlbum to the
 * OnAlbumSelectListener. The forceReload field is shared by every holder: setForceReload(true)
 * asks the next bind to reload its image, and that bind resets the field.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppUiUtils;
import unnamed.PhotoAlbum;

public class GalleryMediaAdapter extends RecyclerView.Adapter<GalleryMediaAdapter.ViewHolder> {

    private static final String TAG = "GalleryMediaAdapter";
    public Context context;
    public OnAlbumSelectListener mListener;
    /**
     * The adapter keeps a reference to the caller's list, so the owner changes that list in place
     * and then calls notifyDataSetChanged.
     */
    ArrayList<PhotoAlbum> albums;
    /**
     * Holders read this field from the enclosing adapter. After setForceReload(true), the first
     * album bound passes true to loadImageReloading, and any later binds pass false.
     */
    public boolean forceReload;

    public GalleryMediaAdapter(Context context, ArrayList<PhotoAlbum> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        // A null album list counts as zero rows.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindAlbum(albums.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_album_vault, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public void setListener(OnAlbumSelectListener listener) {
        mListener = listener;
    }

    public interface OnAlbumSelectListener {
        void onAlbumSelected(PhotoAlbum item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvAlbum)
        TextView tvAlbum;
        /**
         * The bound album is kept so onClick reports the item this recycled holder shows now.
         */
        private PhotoAlbum album;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindAlbum(PhotoAlbum photoAlbum) {
            album = photoAlbum;
            AppUiUtils.loadImageReloading(context, album.getName(), img, forceReload);
            tvAlbum.setText(album.getCoverPath());
            // The forced reload only applies to the next bind
            forceReload = false;
        }

        @OnClick(R.id.icon_overlay)
        public void onClick(View view) {
            if (view.getId() == R.id.icon_overlay) {
                // Without a listener, such as after the owner clears it with setListener(null),
                // taps are ignored.
                if (mListener != null) {
                    mListener.onAlbumSelected(album);
                }
            }
        }
    }
}
