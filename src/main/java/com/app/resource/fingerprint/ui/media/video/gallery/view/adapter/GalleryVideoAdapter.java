/*
 * Lists PhotoAlbum entries in a RecyclerView. Each row starts a thumbnail task and shows text from
 * the album, and a tap on the row's overlay hands that album to the listener. The adapter reads
 * the caller's list directly, so the caller must notify it after any change.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.view.adapter;

import com.app.resource.fingerprint.R;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import unnamed.PhotoAlbum;
import unnamed.VideoThumbnailTask;

public class GalleryVideoAdapter extends RecyclerView.Adapter<GalleryVideoAdapter.ViewHolder> {
    private static final String TAG = "GalleryVideoAdapter";
    /**
     * Package-private and shared with the caller, not copied.
     */
    ArrayList<PhotoAlbum> videos;
    private Context context;
    public OnVideoClickListener listener;

    public GalleryVideoAdapter(Context context, ArrayList<PhotoAlbum> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.videos != null ? this.videos.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // One bind call per visible position; recycled holders are bound again with their new
        // album.
        holder.bind(this.videos.get(position));
    }

    @Override
    public GalleryVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_video, parent, false));
    }

    public void setListener(OnVideoClickListener listener1) {
        this.listener = listener1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView imgThumb;
        @BindView(R.id.tvAlbum)
        TextView tvAlbums;
        /**
         * Replaced on every bind, so onClick always reports the album the row shows now.
         */
        private PhotoAlbum video;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PhotoAlbum album) {
            this.video = album;
            (new VideoThumbnailTask(this.imgThumb)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{this.video.getName()});
            this.tvAlbums.setText(this.video.getCoverPath());
        }

        @OnClick(R.id.icon_overlay)
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (view.getId() == R.id.icon_overlay && GalleryVideoAdapter.this.listener != null) {
                GalleryVideoAdapter.this.listener.onVideoClicked(this.video);
            }

        }
    }

    /**
     * Receives the album of the tapped row.
     */
    public interface OnVideoClickListener {
        void onVideoClicked(PhotoAlbum album);
    }
}
