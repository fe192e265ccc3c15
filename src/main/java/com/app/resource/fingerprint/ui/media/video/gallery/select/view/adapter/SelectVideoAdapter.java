/*
 * Grid adapter for picking videos from a Photo list shared with the activity. Each row shows a
 * placeholder frame, loads a thumbnail on a background executor, and shows the name and a cover
 * overlay when the item is selected. Tapping the overlay flips that item's selection and reports
 * it to the listener. Files of zero length are refused with a message instead.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select.view.adapter;

import com.app.resource.fingerprint.R;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.Photo;
import unnamed.VideoThumbnailTask;

public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.ViewHolder> {

    private static final String TAG = "SelectVideoAdapter";
    /**
     * Held by reference rather than copied, so changes the owner makes show up after a notify
     * call.
     */
    private ArrayList<Photo> videos;
    private GridLayoutManager layoutManager;
    public Context context;
    public SelectVideoAdapter.OnVideoCheckListener listener;

    public SelectVideoAdapter(Context context, ArrayList<Photo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return this.videos != null ? this.videos.size() : 0;
    }

    @Override
    public void onBindViewHolder(SelectVideoAdapter.ViewHolder holder, int position) {
        // The holder keeps the item it is given, so a later tap acts on whatever that recycled row
        // shows now.
        holder.bind(this.videos.get(position), position);
    }

    @Override
    public SelectVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectVideoAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_video, parent, false));
    }

    public void setListener(SelectVideoAdapter.OnVideoCheckListener listener1) {
        this.listener = listener1;
    }

    public void setLayoutManager(GridLayoutManager layoutManager1) {
        this.layoutManager = layoutManager1;
    }

    /**
     * Inner (not static) class, so it can reach the adapter's context and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCover)
        ImageView imgCoverLeft;
        @BindView(R.id.imgPhoto)
        ImageView imgVideoLeft;
        @BindView(R.id.tvName)
        TextView tvNameVideoLeft;
        private Photo video;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Photo item, int position) {
            try {
                this.video = item;
                // Resetting to the frame drawable first means a recycled row does not keep the
                // previous item's image while the new thumbnail loads.
                this.imgVideoLeft.setImageDrawable(SelectVideoAdapter.this.context.getResources().getDrawable(R.drawable.ic_video_frame));
                this.imgVideoLeft.setTag(position);
                this.loadThumbnail(this.imgVideoLeft, this.video, position);
                this.tvNameVideoLeft.setText(this.video.getDisplayName());
                // The cover must be set on every bind, because a recycled row may still show
                // another item's selected state.
                this.imgCoverLeft.setVisibility(this.video.isSelected() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Runs on AsyncTask.THREAD_POOL_EXECUTOR so thumbnails load in parallel instead of one
         * after another on the default serial executor.
         */
        private void loadThumbnail(ImageView imageView, Photo item, int position) {
            (new VideoThumbnailTask(imageView)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{item.getPath()});
        }

        @OnClick(R.id.icon_overlay)
        public void onClick(View view) {
            if (view.getId() == R.id.icon_overlay) {
                // File.length() also returns 0 when the path does not exist, so missing files are
                // refused here too.
                File file = new File(this.video.getPath());
                // Empty files cannot be selected
                if (file.length() == 0L) {
                    CollectionUtils.showMessage(SelectVideoAdapter.this.context, SelectVideoAdapter.this.context.getString(R.string.video_file_empty));
                    return;
                }

                // The flag flips even with no listener set, but the cover and the listener are
                // updated only when one is set.
                this.video.setSelected(!this.video.isSelected());
                if (SelectVideoAdapter.this.listener != null) {
                    this.imgCoverLeft.setVisibility(this.video.isSelected() ? View.VISIBLE : View.GONE);
                    SelectVideoAdapter.this.listener.onVideoChecked(this.video);
                }
            }
        }
    }

    /**
     * Called after the selection flag has already changed, with the toggled item.
     */
    public interface OnVideoCheckListener {
        void onVideoChecked(Photo video);
    }
}
