/*
 * Fragment where the user picks which installed apps to lock during setup. initViews builds
 * everything when the view is created: the bindings, the search view, the adapter over
 * visibleApps, and the InstalledAppsHelper presenter. onResume clears the selections and asks the
 * presenter to refresh. onAppsLoaded copies the loaded apps into installedApps, and every query
 * change rebuilds visibleApps from that copy before notifying the adapter. A lock toggle either
 * records the choice and opens a confirmation dialog or reloads the list, depending on
 * isProVersion. The done button starts the checking service, marks setup finished and opens the
 * home activity.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.MySearchView;
import com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock.adapter.SelectAppsLockAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponents;
import unnamed.AppInfo;
import unnamed.AppListListener;
import unnamed.AppListRepository;
import unnamed.AppLockHelper;
import unnamed.AppUiUtils;
import unnamed.BaseFragment;
import androidx.core.content.ContextCompat;
import unnamed.InstalledAppsHelper;
import unnamed.StringUtils;

/**
 * 用于选择要锁定的应用程序的片段
 */
public class SelectAppToLockFragment extends BaseFragment implements AppListListener, MySearchView.SearchListener
  , SelectAppsLockAdapter.OnLockChangeListener {
  @BindView(R.id.btn_done)
  View btnDone;
  @BindView(R.id.empty_view)
  View emptyView;
  @BindView(R.id.rv_all_apps)
  EmptyRecyclerView rvAllApps;
  @BindView(R.id.view_root)
  View viewRoot;

  private SelectAppsLockAdapter adapter;
  /**
   * The adapter holds this same list object. After initViews it is only cleared and refilled in
   * place, so the adapter keeps reading whatever was last put into it.
   */
  private ArrayList<AppInfo> visibleApps;
  private LinearLayoutManager layoutManager;
  private MySearchView searchView;
  private Unbinder unbinder;

  /**
   * Created in initViews and given this fragment as its listener.
   */
  public InstalledAppsHelper presenter;

  // 已加载的全部应用程序
  private ArrayList<AppInfo> installedApps;
  // 确认对话框
  private AlertDialog confirmDialog;
  // 用于存储选定应用
  public HashMap<AppInfo, Boolean> selectionStates;

  // 通过搜索查询保存结果应用程序
  private ArrayList<AppInfo> filteredApps;

  /**
   * installedApps starts empty so onQueryChanged can loop over it before the first load arrives.
   */
  public SelectAppToLockFragment() {
    installedApps = new ArrayList<>();
  }

  /**
   * 列表为空时显示进度对话框，否则关闭进度对话框
   */
  private void updateEmptyView() {
    // Runs from onBindViews. A null or empty visible list is treated as still loading, and the
    // dialog is dismissed again in onAppsLoaded.
    if (AppLockHelper.isNullOrEmpty(visibleApps)) {
      AppLockHelper.showProgressDialog(context, getString(R.string.loading_apps));
    } else {
      AppLockHelper.dismissProgressDialog();
    }
  }

  /**
   * 按下“完成”按钮。
   */
  @OnClick(R.id.btn_done)
  public void onClick(View v) {
    if (v.getId() == R.id.btn_done) {
      onDoneClicked();
    }
  }

  /**
   * Order matters: the job is scheduled only if the host is a BaseActivity, then AppCheckServices
   * starts as a foreground service, then setup is stored as finished, and only then is the home
   * activity started as a new task.
   */
  private void onDoneClicked() {
    if (context instanceof BaseActivity) {
      ((BaseActivity) context).scheduleFirebaseJob();
    }
    ContextCompat.startForegroundService(context, new Intent(context, AppCheckServices.class));
    AppComponents.getInstance().getAppDataManager().setAppSetupFinished(true);
    ((BaseActivity) getActivity()).startNewTask(((BaseActivity) getActivity()).getHomeActivityClass());
  }


  /**
   * 声明视图初始化
   */
  private void initViews(View view) {
    // Must run before any bound view is touched. The returned Unbinder is released in
    // onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    // 选择状态映射
    selectionStates = new HashMap<>();

    // Queries typed here come back through onQueryChanged.
    searchView = new MySearchView(context, viewRoot);
    searchView.setListener(this);

    visibleApps = new ArrayList<>();
    layoutManager = new LinearLayoutManager(context);
    adapter = new SelectAppsLockAdapter(context, visibleApps);
    // 监听列表项锁定状态的变化
    adapter.setOnLockChangeListener(this);

    rvAllApps.setLayoutManager(layoutManager);
    rvAllApps.setAdapter(adapter);
    // Registered as the list's empty view but hidden to start with.
    rvAllApps.setEmptyView(emptyView);
    emptyView.setVisibility(View.INVISIBLE);

    presenter = new InstalledAppsHelper(context, this);
  }

  // 列表项锁定状态改变时调用
  @Override
  public void onLockChanged(AppInfo app, boolean checked) {
    // When isProVersion returns false, the toggle is stored in selectionStates and the
    // confirmation dialog is shown. Otherwise the presenter is asked to reload the list.
    if (!AppComponents.getInstance().getPurchaseManager().isProVersion(context)) {
      selectionStates.put(app, checked);
      showConfirmDialog();
    } else {
      // 刷新所有应用数据
      presenter.refreshFromRepository();
    }
  }

  public void clearSelection() {
    // Does nothing when the map was never created or is already empty, so it can run from onResume
    // at any time.
    if (!(selectionStates == null || selectionStates.isEmpty())) {
      selectionStates.clear();
    }
  }

  /**
   * 创建并初始化视图。
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_select_app_to_lock, container, false);
    initViews(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * 应用程序列表加载完成
   */
  @Override
  public void onAppsLoaded(List<AppInfo> apps, boolean fromCache) {
    // 关闭进度对话框
    AppLockHelper.dismissProgressDialog();
    // The full loaded list goes into the shared visible list first, so the adapter sees every app
    // before filtering.
    visibleApps.clear();
    visibleApps.addAll(apps);
    // 通知适配器刷新
    adapter.notifyDataSetChanged();
    // clone gives a separate shallow copy, so later filtering that shrinks visibleApps cannot
    // shrink installedApps. For example, with 40 apps loaded and a query that matches 3,
    // installedApps keeps all 40 while visibleApps holds 3.
    installedApps = (ArrayList<AppInfo>) visibleApps.clone();
    // 按当前查询重新过滤
    onQueryChanged(searchView.getQuery());
    // 保存应用列表
    AppListRepository.getInstance(context).saveAppList(apps);
  }

  @Override
  public void onDataChanged() {

  }

  /**
   * 按查询过滤应用列表
   */
  @Override
  public void onQueryChanged(String query) {
    // A scratch list, created on first use and reused for every query.
    if (filteredApps == null) {
      filteredApps = new ArrayList<>();
    }
    filteredApps.clear();

    // The query is normalized as given. Each app name is lower-cased and trimmed, then normalized,
    // and the app is kept when the name contains the normalized query.
    String in = StringUtils.normalize(query);
    // 规范化应用名称进行搜索。
    for (int i = 0; i < installedApps.size(); i += 1) {
      if (StringUtils.normalize(installedApps.get(i).getName().toLowerCase().trim()).contains(in)) {
        filteredApps.add(installedApps.get(i));
      }
    }
    // Refilled in place rather than reassigned, so the adapter, which holds this list, shows the
    // filtered result.
    visibleApps.clear();
    visibleApps.addAll(filteredApps);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onSearchCleared() {

  }

  @Override
  public void onBindViews() {
    super.onBindViews();
    // Shows or dismisses the loading dialog, depending on whether visibleApps is empty.
    updateEmptyView();
  }

  /**
   * 清除选择并刷新列表
   */
  @Override
  public void onResume() {
    super.onResume();
    // Selections are dropped on every resume, such as after returning from the settings screen the
    // dialog opens, and the list is reloaded.
    clearSelection();
    presenter.refreshFromRepository();
  }

  /**
   * 显示确认对话框
   * 取消：清除选定的应用程序并刷新列表
   */
  public void showConfirmDialog() {
    // A new dialog is built only when none exists or the last one is no longer showing, so
    // repeated toggles do not stack dialogs.
    if (confirmDialog == null || !confirmDialog.isShowing()) {
      // The dialog is not cancelable, so the user must press OK or Cancel.
      confirmDialog = new AlertDialog.Builder(context).setTitle(getString(R.string.alert_disable_msg))
        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // OK closes the dialog and opens the usage-access settings screen from the host
            // activity.
            AppUiUtils.openUsageAccessSettings(getActivity());
          }
        })
        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Cancel throws away every recorded toggle and asks the presenter for a fresh list.
            dialog.cancel();
            // 清除所有选择项
            if (!selectionStates.isEmpty()) {
              selectionStates.clear();
            }
            // 刷新列表
            presenter.refreshFromRepository();
          }
        })
        .setCancelable(false)
        .create();
      confirmDialog.show();
    }
  }
}
