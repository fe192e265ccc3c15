/*
 * Shows the private vault's photos and videos in a list: once the view exists it asks for storage
 * permission, and a grant starts PhotoLoader, whose MediaLoadCallback methods refill the items
 * list that the adapter displays. The load is repeated on every resume and on an unlock-success
 * event, both only when storage permission is already held. Item taps go out through Callback2,
 * which comes from a host that implements it on attach or from setCallback, and is dropped on
 * detach. The host must be MainActivity, since the empty-state logic calls into it.
 */
package com.app.resource.fingerprint.ui.main.locked;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.media.GalleryMediaAdapter;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Vector;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.PhotoLoader;
import unnamed.MediaLoadCallback;
import unnamed.PhotoAlbum;
import unnamed.AppEvent;
import unnamed.AdHelper;
import unnamed.AppUiUtils;
import unnamed.DebugLogger;
import unnamed.PermissionUtils2;
import unnamed.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists vault media from PhotoLoader once storage permission is held, and passes item taps and
 * vault changes to Callback2.
 */
public class PrivateVaultFragment extends BaseFragment implements MediaLoadCallback,
    GalleryMediaAdapter.OnItemClickListener {
  /**
   * Bundle key under which newInstance stores the type string.
   */
  private final static String ARG_TYPE_KEY = "ARG_TYPE";
  private Unbinder unbinder;
  private String type;
  private PhotoLoader presenter;

  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;

  @BindView(R.id.empty_view)
  EmptyView emptyView;

  @BindView(R.id.rv_vault)
  EmptyRecyclerView rvVault;
  private GalleryMediaAdapter adapter;
  /**
   * Same list instance handed to the adapter in setupAdapter; loader callbacks change its contents
   * but never reassign it. Null until onCreateView runs.
   */
  private ArrayList<PhotoAlbum> items;
  private Callback2 callback;

  /**
   * The result arrives asynchronously through the callback, and both outcomes end in
   * onStoragePermissionResult.
   */
  @SuppressLint("CheckResult")
  private void requestStoragePermission() {
    PermissionUtils.permission(PermissionConstants.STORAGE)
        .callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            onStoragePermissionResult(true);
          }

          @Override
          public void onDenied() {
            onStoragePermissionResult(false);
          }
        }).request();
  }

  /**
   * Must run after views are bound, since it uses rvVault and emptyView; the list starts empty and
   * is filled later by the loader callbacks.
   */
  private void setupAdapter() {
    items = new ArrayList<>();
    adapter = new GalleryMediaAdapter(getContext(), items);
    adapter.setItemClickListener(this);
    rvVault.setAdapter(adapter);
    rvVault.setEmptyView(emptyView);
  }

  public static PrivateVaultFragment newInstance(String type) {
    PrivateVaultFragment fragment = new PrivateVaultFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ARG_TYPE_KEY, type);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A grant starts loading the private photos and videos; a denial only shows a message, leaving
   * the list empty and the progress bar as it was.
   */
  public final void onStoragePermissionResult(Boolean granted) {
    if (granted) {
      presenter.loadMedia("GET_PRIVATE_VIDEO_AND_PHOTO", false);
    } else {
      CollectionUtils.showMessage(PrivateVaultFragment.this.getContext(), R.string.permission_denied);
    }
  }

  public void notifyVaultChanged() {
    if (callback != null) {
      callback.onVaultChanged();
    }
  }

  @Override
  public void onNoMedia() {
    // Clearing drops rows left from an earlier load before the empty state is shown.
    items.clear();
    adapter.notifyDataSetChanged();
    AppUiUtils.setVisibility(View.GONE, new View[]{mProgressBar});
    // The hint is the first string, a space, a quoted plus sign, a space and the second string,
    // e.g. <tab_and_lock_media> "+" <to_lock>.
    emptyView.setTextTop(getString(R.string.tab_and_lock_media) + " \"+\" " + getString(R.string.to_lock));
    // Deferred to a later pass of this thread's message queue instead of running inline; new
    // Handler() binds to the calling thread's looper, so this callback must arrive on a looper
    // thread such as the main thread.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        updateEmptyState();
      }
    });
  }

  @Override
  public void onMediaLoaded(Vector<? extends PhotoAlbum> photoAlbums) {
    // Replaces the list's contents in place, keeping the instance from setupAdapter, before
    // notifying the adapter.
    items.clear();
    items.addAll(photoAlbums);
    adapter.notifyDataSetChanged();
    AppUiUtils.setVisibility(View.GONE, new View[]{mProgressBar});
  }

  public boolean isVaultEmpty() {
    // Null-safe so callers may ask before onCreateView has created the list.
    return items == null || items.isEmpty();
  }

  public void updateEmptyState() {
    // Casting getActivity assumes a MainActivity host that is still attached. The ad and the
    // app-bar expansion apply only while the vault tab is selected and nothing is listed; in every
    // other case the center ad is hidden.
    if (items.isEmpty() && ((MainActivity) getActivity()).isVaultTabSelected()) {
      // Checking visibility avoids requesting a new banner when one is already showing.
      if (emptyView.getViewCenterAd().getVisibility() != View.VISIBLE) {
        AdHelper.showBottomBanner(emptyView.getViewCenterAd());
      }
      ((MainActivity) getActivity()).expandAppBar();
    } else {
      emptyView.getViewCenterAd().setVisibility(View.GONE);
    }
  }

  /**
   * A failed load changes nothing: the list and the progress bar stay as they were.
   */
  @Override
  public void onLoadFailed() {
  }

  @Override
  public void onItemClick(PhotoAlbum item) {
    if (callback != null) {
      callback.onItemSelected(item);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement Callback2 leaves callback null unless setCallback supplies
    // one; every use checks for null.
    if (context instanceof Callback2) {
      callback = (Callback2) context;
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (getArguments() != null) {
      // Falls back to the vault type when the bundle has no entry for the key.
      type = getArguments().getString(ARG_TYPE_KEY, "GET_PRIVATE_VIDEO_AND_PHOTO");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_private_vault, viewGroup, false);
    // Views must be bound before setupAdapter touches rvVault and emptyView, and the presenter
    // must exist before the permission request, whose grant calls presenter.loadMedia.
    unbinder = ButterKnife.bind(this, view);
    setupAdapter();
    presenter = new PhotoLoader(getContext());
    presenter.setCallback(this);
    requestStoragePermission();

    // Registered here and unregistered in onDestroyView so each view lifetime registers once;
    // EventBus rejects a second registration of the same subscriber.
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the three bound views.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callback = null;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AppEvent event) {
    DebugLogger.logError(event);
    // Other events are logged and otherwise ignored.
    if (event == AppEvent.UNLOCK_MEDIA_SUCCESS) {
      // load media only when the storage permission is granted
      if (PermissionUtils2.hasStoragePermission(getContext())) {
        presenter.loadMedia("GET_PRIVATE_VIDEO_AND_PHOTO", false);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, which picks up vault changes made while the fragment was in the
    // background; without permission nothing is loaded here.
    if (PermissionUtils2.hasStoragePermission(getContext())) {
      presenter.loadMedia("GET_PRIVATE_VIDEO_AND_PHOTO", false);
    }
  }

  /**
   * Forwards the flag to the adapter's setFirstLoad; callable only after onCreateView has created
   * the adapter.
   */
  public void setSelectionMode(boolean selectionMode) {
    adapter.setFirstLoad(selectionMode);
  }

  public void setCallback(Callback2 callback) {
    this.callback = callback;
  }

  /**
   * Implemented by the host or passed to setCallback; notifyVaultChanged and onItemClick call it
   * only when it is non-null.
   */
  public interface Callback2 {
    void onVaultChanged();

    void onItemSelected(PhotoAlbum item);
  }
}
