/*
 * Shows vault videos as RecyclerView rows. Each row has an asynchronously loaded thumbnail, the
 * file name, and either a selection checkbox or a more button, depending on selectionMode.
 * Selection state lives on the Photo items themselves; select-all and deselect-all push the
 * adapter's allSelected flag onto every item and report the result through ItemActionListener. The
 * inner ViewHolder reads the adapter's list, mode, listener and context directly, so mode changes
 * reach rows only through notifyDataSetChanged.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.view.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppUiUtils;
import unnamed.UiUtils;
import unnamed.Photo;
import androidx.appcompat.widget.PopupMenu;
import unnamed.VideoThumbnailTask;

public class DetailVideoInVaultAdapter extends RecyclerView.Adapter<DetailVideoInVaultAdapter.ViewHolder> {

    private static final String TAG = "DetailVideoInVaultAdapter";
    /**
     * Switches every row between checkbox and more button; the enter and exit methods change it
     * and rebind all rows.
     */
    public boolean selectionMode = false;
    public ItemActionListener listener;
    public Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up after the next notify
     * call.
     */
    ArrayList<Photo> mediaItems;
    private boolean allSelected = false;

    public DetailVideoInVaultAdapter(Context context, ArrayList<Photo> mediaItems) {
        this.context = context;
        this.mediaItems = mediaItems;
    }

    /**
     * Overwrites each item's selected flag, rebinds all rows, then tells the listener; the
     * listener must already be set, or this throws NullPointerException.
     */
    private void applySelection() {
        for (Photo sm : mediaItems) {
            sm.setSelected(allSelected);
        }
        notifyDataSetChanged();
        listener.onSelectionChanged(allSelected, mediaItems);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        if (mediaItems != null) {
            return mediaItems.size();
        } else {
            return 0;
        }
    }

    public void exitSelectionMode() {
        selectionMode = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, parent, false));
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void enterSelectionMode() {
        selectionMode = true;
        notifyDataSetChanged();
    }

    public void deselectAll() {
        allSelected = false;
        applySelection();
    }

    public void toggleSelectAll() {
        // Example: starting from false, the first call selects every item and the second clears
        // them all.
        allSelected = !allSelected;
        applySelection();
    }

    /**
     * Sets the flag without touching items or rebinding, so it only changes what the next
     * toggleSelectAll flips from: after setAllSelected(true), toggleSelectAll deselects
     * everything.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }


    public interface ItemActionListener {
        void onItemClick(Photo item);

        void onSelectionChanged(boolean atAll, ArrayList<Photo> items);

        void onItemMore(Photo item);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_open_more)
        ImageButton btnOpenMore;
        @BindView(R.id.ckb_select_center)
        AppCompatCheckBox ckbSelectCenter;

        @BindView(R.id.img_center)
        ImageView imgCenter;

        @BindView(R.id.tv_name_center)
        TextView tvNameCenter;
        /**
         * Item from the most recent bind; the click and popup handlers act on it.
         */
        public Photo mediaItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Starts a new thumbnail task on AsyncTask's shared thread pool on every bind, passing
            // the video path.
            mediaItem = mediaItems.get(position);
            new VideoThumbnailTask(imgCenter, true)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mediaItem.getPath());
            tvNameCenter.setText(mediaItem.getFileName());
            // The checkbox mirrors the item's stored flag, so recycled rows show the right state.
            ckbSelectCenter.setChecked(mediaItem.isSelected());
            if (selectionMode) {
                AppUiUtils.setVisibility(View.VISIBLE, ckbSelectCenter);
                AppUiUtils.setVisibility(View.GONE, btnOpenMore);
            } else {
                AppUiUtils.setVisibility(View.GONE, ckbSelectCenter);
                AppUiUtils.setVisibility(View.VISIBLE, btnOpenMore);
            }
        }


        private boolean isFirstInRow(int position) {
            if (!UiUtils.isNetworkAvailable(context)) {
                return false;
            } else if (mediaItems.size() == 1) {
                return true;
            } else {
                return (position - 1) % 2 == 0;
            }
        }

        @OnClick({R.id.item_file_list})
        public void onClick(View view) {
            // Does nothing without a listener. In selection mode a tap flips the checkbox, copies
            // the new state to the item, reports the item through onItemMore, and returns without
            // sending onItemClick.
            if (listener != null && view.getId() == R.id.item_file_list) {
                if (selectionMode) {
                    ckbSelectCenter.setChecked(!ckbSelectCenter.isChecked());
                    mediaItem.setSelected(ckbSelectCenter.isChecked());
                    listener.onItemMore(mediaItem);
                    return;
                }
                listener.onItemClick(mediaItem);
            }
        }

        @OnClick({R.id.btn_open_more})
        public void openMore() {
            // Anchored to the more button; both menu entries act on the row's current mediaItem,
            // and every menu click is reported as handled.
            PopupMenu popupMenu = new PopupMenu(context, btnOpenMore);
            popupMenu.getMenuInflater().inflate(R.menu.popup_item_file_video, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_detail:
                            if (listener != null) {
                                listener.onItemClick(mediaItem);
                            }
                            break;
                        case R.id.action_share:
                            AppUiUtils.shareMediaFile(context, mediaItem);
                            break;
                    }
                    return true;
                }
            });
            popupMenu.show();
        }
    }
}
