/*
 * Shows a list of photo albums, one row per PhotoAlbum, with an image, a text label, the photo
 * count and a marker when any photo is of the video kind. The adapter keeps the caller's list by
 * reference, and a null list shows no rows. A shared firstLoad flag is passed to the image loader
 * by the next bind and then cleared. Row clicks reach the listener with the album last bound to
 * that row.
 */
package com.app.resource.fingerprint.ui.media;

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
import java.util.Vector;

import unnamed.AppUiUtils;
import unnamed.Photo;
import unnamed.PhotoAlbum;

public class GalleryMediaAdapter extends RecyclerView.Adapter<GalleryMediaAdapter.ViewHolder> {

    private static final String TAG = GalleryMediaAdapter.class.getSimpleName();

    public Context context;
    /**
     * Shared by all holders, so only the first bind after setFirstLoad(true) passes true to the
     * image loader.
     */
    public boolean firstLoad;
    public OnItemClickListener itemClickListener;
    ArrayList<PhotoAlbum> items;

    public GalleryMediaAdapter(Context context, ArrayList<PhotoAlbum> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_vertical, parent, false));
    }

    public void setFirstLoad(boolean isFirst) {
        firstLoad = isFirst;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAlbum)
        ImageView img;

        @BindView(R.id.iv_has_video)
        ImageView ivHasVideo;
        @BindView(R.id.tvAlbumname)
        TextView tvAlbum;
        @BindView(R.id.tvCount)
        TextView tvCount;
        /**
         * The album from the latest bind, which onClick reports.
         */
        private PhotoAlbum album;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PhotoAlbum album) {
            this.album = album;
            AppUiUtils.loadImageReloading(context, album.getName(), img, firstLoad);
            tvAlbum.setText(album.getCoverPath());
            firstLoad = false;
            ivHasVideo.setVisibility(hasVideo(album.getPhotos()) ? View.VISIBLE : View.GONE);
            tvCount.setText(String.valueOf(album.getPhotos().size()));
        }

        /**
         * Returns true at the first photo whose kind equals ".video", and false for an empty
         * vector.
         */
        private boolean hasVideo(Vector<Photo> photos) {
            for (Photo p : photos) {
                if (".video".equals(p.getKind())) {
                    return true;
                }
            }
            return false;
        }

        @OnClick({R.id.constraint_album})
        public void onClick(View view) {
            // Clicks are ignored while no listener is set.
            if (view.getId() == R.id.constraint_album && itemClickListener != null) {
                itemClickListener.onItemClick(album);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PhotoAlbum photoAlbum);
    }
}
