/*
 * Feeds a RecyclerView from a caller-supplied list of Photo items, inflating
 * item_detail_media_in_vault rows whose views the binding class wires up. Each bind shows the
 * photo, its name and a video badge. A shared selectionMode flag decides whether a row shows a
 * checkbox or an overflow button. Row taps either toggle the item's selected state or open it
 * through ItemListener. The adapter-level methods set every item's selection at once and report
 * it. The list is held by reference, so changes the caller makes appear only after refresh().
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.view.adapter;

import android.content.Context;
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
import java.util.Iterator;

import unnamed.AppUiUtils;
import unnamed.UiUtils;
import androidx.appcompat.widget.PopupMenu;
import unnamed.Photo;

public class DetailMediaInVaultAdapter extends RecyclerView.Adapter {
  private static final String TAG = "DetailMediaInVaultAdapter";
  /**
   * Same list object the caller passed in; getItemCount treats null as empty, but bindItem and the
   * selection methods need it non-null.
   */
  ArrayList<Photo> items;
  public ItemListener itemListener;
  public Context context;
  /**
   * Value that notifySelectionChanged copies onto every item; toggleSelectAll inverts it and
   * clearSelection resets it to false.
   */
  private boolean allSelected = false;
  /**
   * Read on every bind; enterSelectionMode and exitSelectionMode change it and rebind all rows so
   * that checkboxes and overflow buttons swap.
   */
  public boolean selectionMode = false;
  public boolean checkable = false;

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_open_more)
    ImageButton btnOpenMore;
    @BindView(R.id.ckb_select)
    AppCompatCheckBox ckbSelect;
    @BindView(R.id.imv_photo)
    ImageView imvPhoto;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    public Photo item;
    @BindView(R.id.tv_name)
    TextView tvName;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * Caches the Photo in item, so later clicks act on the photo this reused holder currently
     * shows rather than one from an earlier position.
     */
    public void bindItem(int position) {
      Photo file = DetailMediaInVaultAdapter.this.items.get(position);
      this.item = file;
      AppUiUtils.loadImageDefault(DetailMediaInVaultAdapter.this.context, file.getPath(), this.imvPhoto);
      this.tvName.setText(this.item.getFileName());
      // The checkbox is set from the model on every bind, so a recycled row does not keep another
      // item's check mark.
      this.ckbSelect.setChecked(this.item.isSelected());
      // 0 and 8 are Android's View.VISIBLE and View.GONE: in selection mode the checkbox replaces
      // the overflow button, otherwise the reverse.
      if (DetailMediaInVaultAdapter.this.selectionMode) {
        AppUiUtils.setVisibility(0, this.ckbSelect);
        AppUiUtils.setVisibility(8, this.btnOpenMore);
      } else {
        AppUiUtils.setVisibility(8, this.ckbSelect);
        AppUiUtils.setVisibility(0, this.btnOpenMore);
      }
      this.ivVideo.setVisibility(this.item.isVideo() ? View.VISIBLE : View.GONE);
    }

    private boolean isLeftColumn(int position) {
      if (!UiUtils.isNetworkAvailable(DetailMediaInVaultAdapter.this.context)) {
        return false;
      }
      if (DetailMediaInVaultAdapter.this.items.size() == 1) {
        return true;
      }
      if ((position - 1) % 2 == 0) {
        return true;
      }
      return false;
    }

    @OnClick({R.id.layout_root_item})
    public void onClick(View view) {
      // Without a listener a tap does nothing at all, not even toggling the checkbox.
      if (DetailMediaInVaultAdapter.this.itemListener == null) {
        return;
      }
      if (view.getId() == R.id.layout_root_item) {
        if (DetailMediaInVaultAdapter.this.selectionMode) {
          // Flips the checkbox first and then copies its new state into the Photo, so view and
          // model agree before the listener is told.
          this.ckbSelect.setChecked(!this.ckbSelect.isChecked());
          this.item.setSelected(this.ckbSelect.isChecked());
          DetailMediaInVaultAdapter.this.itemListener.onItemSelected(this.item);
          return;
        }
        DetailMediaInVaultAdapter.this.itemListener.onItemOpened(this.item);
      }
    }

    @OnClick({R.id.btn_open_more})
    public void openMore() {
      // A new popup anchored to the overflow button is built on each tap. Share goes straight to
      // AppUiUtils.shareMediaFile, while View reuses the listener's open path and does nothing
      // without a listener.
      PopupMenu popupMenu = new PopupMenu(DetailMediaInVaultAdapter.this.context, this.btnOpenMore);
      popupMenu.getMenuInflater().inflate(R.menu.menu_photo_more, popupMenu.getMenu());
      popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          switch (item.getItemId()) {
            case R.id.btn_share:
              AppUiUtils.shareMediaFile(DetailMediaInVaultAdapter.this.context, ViewHolder.this.item);
              break;
            case R.id.btn_view:
              if (DetailMediaInVaultAdapter.this.itemListener != null) {
                DetailMediaInVaultAdapter.this.itemListener.onItemOpened(ViewHolder.this.item);
                break;
              }
              break;
          }
          // Returns true for every menu id, including ids outside the switch, so each click counts
          // as handled.
          return true;
        }
      });
      popupMenu.show();
    }
  }

  public interface ItemListener {
    void onItemOpened(Photo photo);

    void onSelectionChanged(boolean allSelected, ArrayList<Photo> items);

    void onItemSelected(Photo photo);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
    return inflateViewHolder(container, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bind((ViewHolder) holder, position);
  }

  public void bind(ViewHolder viewHolder, int position) {
    viewHolder.bindItem(position);
  }

  public ViewHolder inflateViewHolder(ViewGroup container, int viewType) {
    return new ViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_detail_media_in_vault, container, false));
  }

  public DetailMediaInVaultAdapter(Context context, ArrayList<Photo> data) {
    this.context = context;
    this.items = data;
  }

  @Override
  public int getItemCount() {
    if (this.items != null) {
      return this.items.size();
    }
    return 0;
  }

  public void refresh() {
    notifyDataSetChanged();
  }

  public void setOnItemListener(ItemListener listener) {
    this.itemListener = listener;
  }

  public void setCheckable(boolean checkable) {
    this.checkable = checkable;
  }

  /**
   * Only stores the flag without touching any item. The next toggleSelectAll applies its inverse,
   * so setSelectAll(true) followed by toggleSelectAll() deselects every item.
   */
  public void setSelectAll(boolean select) {
    this.allSelected = select;
  }

  /**
   * Overwrites every item's selected state with allSelected and rebinds all rows. It then passes
   * the flag and the full list to the listener, which must already be set.
   */
  private void notifySelectionChanged() {
    Iterator<Photo> it = this.items.iterator();
    while (it.hasNext()) {
      it.next().setSelected(this.allSelected);
    }
    notifyDataSetChanged();
    this.itemListener.onSelectionChanged(this.allSelected, this.items);
  }

  public void clearSelection() {
    this.allSelected = false;
    notifySelectionChanged();
  }

  public void toggleSelectAll() {
    // XOR with true inverts the flag: false becomes true and true becomes false.
    this.allSelected ^= true;
    notifySelectionChanged();
  }

  public void enterSelectionMode() {
    this.selectionMode = true;
    notifyDataSetChanged();
  }

  public void exitSelectionMode() {
    this.selectionMode = false;
    notifyDataSetChanged();
  }
}
