/*
 * Shows each photo in a list as a row with its image, its name and, when the photo is flagged as
 * selected, a cover and a delete icon. The adapter holds the same list object the activity fills,
 * so the activity changes that list and then calls notifyDataSetChanged. A tap on the card reports
 * onPhotoSelected and a tap on the delete icon reports onPhotoDeselected. The adapter changes no
 * state itself: the listener updates the selection and the flags and triggers the redraw.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select.view;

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
import unnamed.Photo;

public class DiySelectPhotosAdapter extends RecyclerView.Adapter<DiySelectPhotosAdapter.ViewHolder> {
    private static final String TAG = "SelectMediaAdapter";
    public Context context;
    public OnPhotoActionListener actionListener;
    /**
     * The list is stored as given, so changes the owner makes show up after the owner notifies the
     * adapter.
     */
    private ArrayList<Photo> photos;

    public DiySelectPhotosAdapter(Context context, ArrayList<Photo> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (photos != null) {
            return photos.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(photos.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_selected_media, viewGroup, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.img_delete)
        ImageView imgDele;
        @BindView(R.id.img_media)
        ImageView imgPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        /**
         * Clicks report this field, so a recycled holder always reports the photo it is currently
         * showing.
         */
        private Photo photo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Photo photo) {
            this.photo = photo;
            AppUiUtils.loadImage(context, this.photo.getPath(), imgPhoto);
            tvName.setText(this.photo.getDisplayName());
            // Both overlays must be set on every bind, in both directions, because holders are
            // reused. Otherwise one photo's selected look would carry over to another row.
            imgCover.setVisibility(photo.isSelected() ? View.VISIBLE : View.GONE);
            imgDele.setVisibility(photo.isSelected() ? View.VISIBLE : View.GONE);
        }

        /**
         * A card tap always reports selection, even for a photo already selected. Deselection
         * comes only from the delete icon.
         */
        @OnClick({R.id.card_view, R.id.img_delete})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.card_view:
                    // The listener can be null, because the activity clears it in onDestroy.
                    if (actionListener != null) {
                        DiySelectPhotosAdapter.this.actionListener.onPhotoSelected(photo);
                    }
                    break;
                case R.id.img_delete:
                    if (actionListener != null) {
                        DiySelectPhotosAdapter.this.actionListener.onPhotoDeselected(photo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void setActionListener(OnPhotoActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Implemented by the screen that owns the selection, which decides whether a tap changes it.
     */
    public interface OnPhotoActionListener {
        void onPhotoSelected(Photo photo);

        void onPhotoDeselected(Photo photo);
    }
}
