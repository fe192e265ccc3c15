/*
 * Feeds a RecyclerView from a list of AppInfo entries: an entry with a group becomes a group
 * header row, and any other entry becomes an app row with icon, name, label and lock icon. Each
 * holder reads its entry from the items list by position when bound and sends taps to one
 * ItemListener. A header tap reports the group, a card tap opens an action dialog whose
 * lock-toggle and open-app choices are forwarded, and a lock-icon tap reports the app directly.
 * While the listener is null, taps do nothing beyond showing the dialog.
 */
package com.app.resource.fingerprint.ui.main.locked.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.ClickAppActionDialog;

import java.util.List;

import unnamed.DefaultAppResolver;
import unnamed.AppInfo;
import unnamed.AppGroup;
import unnamed.AppUtils;
import unnamed.AppUiUtils;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;

public class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final String TAG = "InstalledAppsAdapter";
  public Context context;
  /**
   * Chooses which AppInfo flag hides an app row's card in AppViewHolder.bind.
   */
  public boolean useAltLabel;
  /**
   * Held by reference; a null list yields zero rows.
   */
  List<AppInfo> items;
  ItemListener listener;

  public InstalledAppsAdapter(Context context, List<AppInfo> items, boolean useAltLabel) {
    this.context = context;
    this.items = items;
    this.useAltLabel = useAltLabel;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be created before data exists.
    if (items == null) return 0;
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // 1 marks a group header and 0 a plain app; onCreateViewHolder and onBindViewHolder rely on
    // these two values.
    return items.get(position).getGroup() != null ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Dispatches by holder class, which matches the view type chosen in onCreateViewHolder.
    if (viewHolder instanceof AppViewHolder) {
      ((AppViewHolder) viewHolder).bind(position);
    } else if (viewHolder instanceof GroupAppViewHolder) {
      ((GroupAppViewHolder) viewHolder).bind(position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    // Any type other than 0 gets the group layout, so only the two values from getItemViewType are
    // expected.
    return type == 0 ?
        new InstalledAppsAdapter.AppViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false)) :
        new InstalledAppsAdapter.GroupAppViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_app, parent, false));
  }

  public void setListener(ItemListener listener) {
    this.listener = listener;
  }

  public class AppViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imv_lock)
    ImageView imvLock;
    @BindView(R.id.imv_thumbnail)
    ImageView imvThumbnail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.cv_container)
    CardView cvContainer;
    @BindView(R.id.view_banner_ads)
    FrameLayout viewBannerAds;
    @BindView(R.id.view_container_ads)
    View viewContainerAds;
    /**
     * Entry last bound to this holder; the click handlers use it, so it changes when the holder is
     * recycled.
     */
    private AppInfo app;

    public AppViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    private void showAppActions(final AppInfo app, ImageView imvLock) {
      // The dialog receives only the id and the system flag; the listener below closes over the
      // app passed here, not the holder field, so a rebind while the dialog is open does not
      // change which app is reported.
      final ClickAppActionDialog dialog = ClickAppActionDialog.newInstance(app.getAppId(), app.isSystemApp());
      dialog.setListener(new ClickAppActionDialog.ActionListener() {
        @Override
        public void onLockToggled(String appId) {
          // Forwards only when the toggled id matches this app; the dialog stays open after a
          // toggle.
          if (app.getAppId().equals(appId) && listener != null) {
            listener.onAppSelected(app);
          }
        }

        @Override
        public void onOpenApp(String packageName) {
          if (listener != null) {
            listener.onPackageSelected(packageName);
          }
          // Opening an app closes the dialog even when no listener is set.
          dialog.dismiss();
        }
      });
      AppUiUtils.showFragmentIfAppCompat(InstalledAppsAdapter.this.context, dialog, "ClickAppActionDialog");
    }

    public void bind(int position) {
      // position must be below getItemCount; the entry is kept for the click handlers.
      app = items.get(position);
      // A collapsed group's flag, as InstalledAppsFragment writes it: the locked flag on the
      // locked tab (useAltLabel true), the phone-app flag on the other tabs.
      setCardVisible(useAltLabel ? app.isLocked() : app.isPhoneApp());
      tvName.setText(app.getName());
      tvNote.setText(AppUtils.getAppLabel(context, app));
      loadThumbnail(app);
      setLockIcon(imvLock, app.isSystemApp());
      // System apps get a tint from a color resource and all others dark gray, in step with the
      // icon choice in setLockIcon.
      imvLock.setColorFilter(app.isSystemApp() ? ContextCompat.getColor(context, R.color.system_app_lock_tint) : Color.DKGRAY);
      // The ads container is hidden on every bind, whatever a recycled holder showed before.
      viewContainerAds.setVisibility(View.GONE);
    }

    // a true flag hides the card and collapses its space
    private void setCardVisible(boolean visible) {
      if (visible) {
        cvContainer.setVisibility(View.GONE);
        // Zero-size layout params take away the card's space as well; the visible branch restores
        // full-width, wrap-height params, which a recycled holder needs after it has shown a
        // hidden entry.
        cvContainer.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
      } else {
        cvContainer.setVisibility(View.VISIBLE);
        cvContainer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT));
      }
    }

    private void loadThumbnail(AppInfo app) {
      // Tries three sources in order: the entry's own drawable, the default dialer's icon when
      // this id is the default dialer, and otherwise a Glide load.
      if (app.getIcon() != null) {
        setThumbnail(imvThumbnail, app.getIcon());
      } else if (DefaultAppResolver.isDefaultDialer(app.getAppId())) {
        setThumbnail(imvThumbnail, DefaultAppResolver.getDialerAppInfo(context.getPackageManager()).getIcon());
      } else {
        // The URI carries the app id as its scheme-specific part, e.g. id com.example.mail gives
        // app-icon:com.example.mail; thumbnail(0.3f) shows a version at 0.3 of the target size
        // while the full image loads, and the placeholder covers the wait.
        Glide.with(context).load(Uri.fromParts("app-icon", app.getAppId(), null)).thumbnail(0.3f)
            .placeholder(R.drawable.ic_app_placeholder)
            .into(imvThumbnail);
      }
    }

    private void setThumbnail(ImageView imvThumbnail, Drawable thumbnail) {
      imvThumbnail.setImageDrawable(thumbnail);
    }

    private void setLockIcon(ImageView imvLock, boolean isSystemApp) {
      imvLock.setImageResource(isSystemApp ? R.drawable.ic_lock_system : R.drawable.ic_lock_user);
    }

    @OnClick({R.id.imv_lock, R.id.cv_container, R.id.view_container_ads})
    public void onClick(View view) {
      int id = view.getId();
      // A card tap opens the action dialog and a lock-icon tap reports the app straight to the
      // listener; taps on the ads container match neither branch and do nothing.
      if (id == R.id.cv_container) {
        showAppActions(app, imvLock);
      } else if (id == R.id.imv_lock) {
        if (listener != null) {
          listener.onAppSelected(app);
        }
      }
    }
  }

  public class GroupAppViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    private AppGroup group;

    public GroupAppViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(int position) {
      // Rows of this type are created only for entries whose group is non-null, so group is set
      // here.
      group = items.get(position).getGroup();
      // Shows the name and then the sort order in parentheses, e.g. a group named Social with sort
      // order 3 reads Social (3).
      tvName.setText(group.getName() + " (" + group.getSortOrder() + ")");
      // Enabled groups get the open icon and all others the closed one.
      imvClose.setImageResource(group.isEnabled() ? R.drawable.ic_group_open : R.drawable.ic_group_closed);
    }

    @OnClick(R.id.cv_container)
    public void onGroupItemClick() {
      // Without a listener the tap is ignored.
      if (listener != null) {
        listener.onGroupSelected(group);
      }
    }
  }

  /**
   * Receives all row taps; it is set through setListener and may be left null.
   */
  public interface ItemListener {
    void onGroupSelected(AppGroup group);

    void onPackageSelected(String packageName);

    void onAppSelected(AppInfo app);
  }
}
