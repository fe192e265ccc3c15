/*
 * RecyclerView adapter that shows one row per AppInfo from a list shared with the fragment and
 * reports lock toggles through OnLockChangeListener. Each row shows the app's name, a label from
 * AppUtils and its icon. The checkbox is ticked when the app's id appears in the locked ids stored
 * in AppDataManager. A tap on the card flips the checkbox, a tap on the checkbox keeps its new
 * state, and both then pass the app and the checkbox state to the listener.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.AppInfo;
import unnamed.AppUtils;

public class SelectAppsLockAdapter extends RecyclerView.Adapter {
  private static final String LOG_TAG = "InstalledAppsAdapter";


  public Context context;
  /**
   * The constructor replaces this empty list with the caller's list, which is read directly. The
   * caller changes it and calls notifyDataSetChanged.
   */
  List<AppInfo> apps = new ArrayList<>();

  /**
   * Queried on every row bind to get the current locked ids.
   */
  private AppDataManager settings;
  OnLockChangeListener listener;

  /**
   * 锁定状态变化的回调接口
   */

  public interface OnLockChangeListener {
    void onLockChanged(AppInfo app, boolean locked);
  }

  /**
   * 创建列表项视图持有者
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  /**
   * 绑定列表项数据
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
    bindViewHolder((ViewHolder) holder, position);
  }

  /**
   * 使用上下文和应用列表初始化适配器的公共构造函数
   */
  public SelectAppsLockAdapter(Context context, ArrayList<AppInfo> apps) {
    this.context = context;
    this.apps = apps;
    settings = AppComponents.getInstance().getAppDataManager();
  }

  // 列表项数量
  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return apps == null ? 0 : apps.size();
  }

  /**
   * 检查应用ID是否在锁定应用列表中。
   * 如果列表中列出了应用程序ID，返回 true
   */
  public boolean isAppLocked(String appId) {
    // Linear scan over the stored ids, run once per bound row, and a null list means nothing is
    // locked. For example, with ids [a, b] and appId b, it returns true on the second comparison.
    ArrayList<String> lockedIds = settings.getLockedAppIds();
    if (lockedIds != null) {
      for (String packageName : lockedIds) {
        if (packageName.equals(appId)) {
          return true;
        }
      }
    }
    return false;
  }

  public void bindViewHolder(ViewHolder holder, int i) {
    holder.bind(apps.get(i));
  }

  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row view to the list itself.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_app_lock, parent, false));
  }

  /**
   * 设置锁定状态变化监听器
   */
  public void setOnLockChangeListener(OnLockChangeListener l) {
    this.listener = l;
  }

  /**
   * 列表项视图持有者
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cv_container)
    CardView cvContainer;
    @BindView(R.id.imv_thumbnail)
    ImageView imvThumbnail;
    @BindView(R.id.switch_lock)
    AppCompatCheckBox switchLock;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_note)
    TextView tvNote;

    private AppInfo app;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Clearing the card's background and elevation makes the row draw flat.
      cvContainer.setCardBackgroundColor(Color.TRANSPARENT);
      cvContainer.setCardElevation(0f);
    }

    /**
     * 绑定应用名称、说明、图标和锁定状态
     */
    public void bind(AppInfo app) {
      this.app = app;
      tvName.setText(app.getName());
      tvNote.setText(AppUtils.getAppLabel(context, this.app));
      imvThumbnail.setBackground(app.getIcon());
      // 从存储的应用列表中使用包名检查状态
      boolean isChecked = isAppLocked(app.getAppId());
      // Setting the box while binding does not notify the listener, since the holder reports
      // changes only from onClick.
      switchLock.setChecked(isChecked);
    }
    /**
     * 通知监听器锁定状态已改变
     */
    private void toggleLock() {
      if (listener != null) {
        // Sends the checkbox state as it is after the click changed it.
        listener.onLockChanged(this.app, switchLock.isChecked());
      }
    }

    /**
     * 点击卡片切换复选框；点击复选框通知监听器
     */
    @OnClick({R.id.switch_lock, R.id.cv_container}) public void onClick(View view) {
      switch (view.getId()) {
        case R.id.cv_container:
          // setChecked does not fire the checkbox's click listener, so a card tap flips the box
          // and then notifies the listener itself.
          switchLock.setChecked(!switchLock.isChecked());
          toggleLock();
          break;
        // By the time onClick runs, the checkbox has already toggled itself on the tap, so only
        // the listener needs to be told.
        case R.id.switch_lock:
          // A direct tap on the checkbox reports the change to the listener.
          toggleLock();
      }
    }
  }
}
