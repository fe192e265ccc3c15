/*
 * Shows photos and videos in a RecyclerView for picking. Each row is inflated from
 * item_select_photo and filled by ViewHolder.bindMedia. Tapping a row's overlay toggles that
 * Photo's selected flag and reports it to the OnMediaSelectListener given to setListener. The
 * adapter keeps a reference to the list passed in, not a copy, so callers change that list and
 * then notify the adapter.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select.view.adapter;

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

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUiUtils;
import unnamed.CollectionUtils;
import unnamed.Photo;

public class SelectMediaAdapter extends RecyclerView.Adapter<SelectMediaAdapter.ViewHolder> {

    private static final String TAG = "SelectMediaAdapter";
    public Context context;
    private ArrayList<Photo> items;
    public OnMediaSelectListener mListener;

    public SelectMediaAdapter(Context context, ArrayList<Photo> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindMedia(items.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setListener(OnMediaSelectListener listener) {
        mListener = listener;
    }

    public interface OnMediaSelectListener {
        void onItemSelected(Photo item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCover)
        ImageView imgCover;
        @BindView(R.id.imgPhoto)
        ImageView imgPhoto;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;
        @BindView(R.id.tvName)
        TextView tvName;
        private Photo media;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The Photo is kept in media so that a later onClick acts on whichever item this recycled
         * holder currently shows.
         */
        public void bindMedia(Photo item) {
            media = item;
            AppUiUtils.loadImage(context, media.getPath(), imgPhoto);
            tvName.setText(media.getDisplayName());
            // The cover view marks a selected item, so a rebind after scrolling shows the stored
            // selection again.
            imgCover.setVisibility(media.isSelected() ? View.VISIBLE : View.GONE);
            ivVideo.setVisibility(media.isVideo() ? View.VISIBLE : View.GONE);
        }

        @OnClick({R.id.icon_overlay})
        public void onClick(View view) {
            if (view.getId() == R.id.icon_overlay) {
                // Empty files cannot be selected
                File file1 = new File(media.getPath());
                // File.length returns 0 both for an empty file and for a path that does not exist,
                // so a missing file is refused as well.
                long length = file1.length();
                if (length == 0) {
                    CollectionUtils.showToast(context, context.getString(R.string.alert_error));
                    return;
                }
                // The selected flag flips even when no listener is set. The cover view is
                // refreshed here only when a listener is set; otherwise it updates on the next
                // bind.
                media.setSelected(!media.isSelected());
                if (mListener != null) {
                    imgCover.setVisibility(media.isSelected() ? View.VISIBLE : View.GONE);
                    mListener.onItemSelected(media);
                }
            }
        }
    }
}
