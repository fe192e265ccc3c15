package com.google.android.utils.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import unnamed.AdCallback;
import unnamed.AdHelper;
import com.app.resource.fingerprint.R;
import unnamed.AppManager;
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate;
import androidx.fragment.app.DialogFragment;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventMessage;
import unnamed.EventSource;
import unnamed.EventType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import unnamed.SearchHistory;
import android.text.TextUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base for dialog fragments that inflate one layout, bind its views, register on the default
 * EventBus, fill optional ad containers and, when getSearchMode() is positive, set up a search
 * menu item.
 */
public abstract class BaseDialogFragment
    extends DialogFragment implements EventSource {

  public Unbinder butterKnifeUnbinder;
  public Unbinder viewBinding;

  public CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * Set by BaseDialogFragment_ViewBinding and nulled by its unbind; each may be null, and loadAds
   * checks each one separately.
   */
  public ViewGroup adView;
  public ViewGroup nadView;
  public ViewGroup madView;

  public View rootView;
  /**
   * Held weakly so this fragment does not keep the host alive; get() may return null once the host
   * is gone.
   */
  public WeakReference<BaseActivity> activityRef;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

    // The layout is inflated only on the first call and the same view is returned on later calls.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false);
    }

    // Both binders run on every call, including with a reused rootView; onDestroyView unbinds both.
    butterKnifeUnbinder = ButterKnife.bind(this, rootView);
    viewBinding = new BaseDialogFragment_ViewBinding(this, rootView);

    // The matching unregister is in onDestroy.
    EventBus.getDefault().register(this);

    // initData runs after binding, so subclasses can use bound fields. The connectivity
    // subscription added next goes into subscriptions, which onDestroyView clears; its error
    // consumer does nothing.
    initData(b);

    // Load ads once the network is connected
    subscriptions.add(
        ReactiveNetwork.observeNetworkConnectivity(Utils.getApp())
            .subscribeOn(Schedulers.io())
            .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
            .filter(ConnectivityPredicate.hasType(1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<Connectivity>) status -> loadAds(), (Consumer<Throwable>) e -> {
              // errors are ignored
            }));

    return rootView;
  }

  /**
   * setHasOptionsMenu(true) is called for any positive search mode, not only 1 or 2.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getArguments();

    if (getSearchMode() > 0) {
      setHasOptionsMenu(true);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    emptyAdContainers();
    if (butterKnifeUnbinder != null) {
      butterKnifeUnbinder.unbind();
    }
    if (viewBinding != null) {
      viewBinding.unbind();
    }
    subscriptions.clear();
  }

  /**
   * Ads load on each change to visible, in addition to onResume and connectivity events.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      loadAds();
    }
  }

  /**
   * Ad containers are emptied before super.onDestroy(), and the EventBus unregister comes last.
   */
  @Override public void onDestroy() {
    emptyAdContainers();

    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  /**
   * Empties the ad containers that are set. loadAds can look them up again after onDestroyView,
   * so onDestroy empties them too.
   */
  private void emptyAdContainers() {
    if (adView != null) {
      adView.removeAllViews();
    }
    if (nadView != null) {
      nadView.removeAllViews();
    }
    if (madView != null) {
      madView.removeAllViews();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    loadAds();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a BaseActivity; any other host makes this cast throw ClassCastException.
    activityRef = new WeakReference<>((BaseActivity) getActivity());
  }

  // Ads loading
  public void loadAds() {

    // Nothing loads unless isAdded(), !isDetached() and getUserVisibleHint(); after that only
    // non-null containers are filled.
    if(!isAdded() || isDetached()){
      return;
    }

    if(!getUserVisibleHint()){
      return;
    }

    if(adView != null){
      AdHelper.loadBannerAd(adView, AppManager.getInstance().settings.ads.bannerId, false);
    }
    if(nadView != null){
      AdHelper.loadNativeAd(nadView, AppManager.getInstance().settings.ads.nativeId);
    }
    // The medium ad uses the banner id, not the native id.
    if(madView != null){
      AdHelper.loadMediumAd(madView, AppManager.getInstance().settings.ads.bannerId);
    }

  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

    // We wanna search
    if(getSearchMode() > 0){

      // A zero menu resource skips inflation, so menu_search must already be in the menu for the
      // setup below to run.
      if(getSearchMenuRes() != 0){
        //Inflate our menu search
        menuInflater.inflate(getSearchMenuRes(), menu);
      }

      // Without a menu_search item only super runs.
      MenuItem searchItem = menu.findItem(R.id.menu_search);
      if (searchItem != null) {

        // The action view must be an appcompat SearchView, or this cast throws.
        SearchView mSearchView = (SearchView) searchItem.getActionView();

        final SearchView.SearchAutoComplete searchText =
            (SearchView.SearchAutoComplete)  mSearchView.findViewById(R.id.search_src_text);
        searchText.setDropDownBackgroundResource(R.color.white);
        searchText.setDropDownAnchor(R.id.menu_search);
        searchText.setThreshold(0);

        ArrayAdapter<String> adapter =
            new ArrayAdapter<>(activityRef.get(),
                android.R.layout.simple_list_item_1, new ArrayList<>(SearchHistory.getQueries()));

        searchText.setAdapter(adapter);
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            String queryString=(String)parent.getItemAtPosition(position);

            // Picking a history entry only replaces the text and posts no event; a null entry
            // becomes the text "null".
            searchText.setText(String.format("%s", queryString));
          }
        });

        searchItem.setOnActionExpandListener(
            new MenuItem.OnActionExpandListener() {
              @Override
              public boolean onMenuItemActionCollapse(MenuItem item) {

                // Store the query in the search history
                if(!TextUtils.isEmpty(mSearchView.getQuery())){
                  // An empty query is not stored and a repeated one is added again; the adapter is
                  // then cleared and refilled from SearchHistory.getQueries().
                  SearchHistory.getQueries().add(mSearchView.getQuery().toString());
                  ArrayAdapter<String> adapter = (ArrayAdapter<String>) searchText.getAdapter();
                  adapter.clear();
                  adapter.addAll(SearchHistory.getQueries());
                }

                return true;
              }

              @Override
              public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
              }
            });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String text) {
            // If it is empty show the hint in italics
            if(text.length() == 0){

              searchText.setTypeface(null, Typeface.ITALIC);
            }else{
              searchText.setTypeface(null, Typeface.NORMAL);
            }

            // Searching Live
            if(getSearchMode() == 1){
              // Mode 1 posts on every text change, including the empty string.
              EventBus.getDefault().post(new EventMessage(EventType.SEARCH, text, BaseDialogFragment.this));
            }
            return true;
          }

          @Override
          public boolean onQueryTextSubmit(String query) {
            // Do we wanna text submit ?
            if(getSearchMode() == 2){
              // Only mode 2 posts here; returning false leaves the default handling to the
              // SearchView.
              EventBus.getDefault().post(new EventMessage(EventType.SEARCH, query, BaseDialogFragment.this));
            }

            return false;
          }
        });

      }
    }

    // Runs whether or not the search setup happened.
    super.onCreateOptionsMenu(menu, menuInflater);

  }

  @Override
  public void onActivityResult(int i, int i1, Intent intent) {
    super.onActivityResult(i, i1, intent);
    //0xAF7
    if(i == 2807){
      // Only request code 2807 shows an ad; other codes only reach super.
      AdHelper.showAd(activityRef.get(), 7, new AdCallback() {
        @Override
        public void onShowProgress() {
          showProgress();
        }

        @Override
        public void onHideProgress() {
          hideProgress();
        }
      });
    }
  }

  public void showProgress() {
    // Both progress methods act only while isAdded() is true.
    if(isAdded()){
      activityRef.get().showAdDialog();
    }
  }

  public void hideProgress() {
    if(isAdded()){
      activityRef.get().dismissDialog();
    }
  }

  public abstract int getLayoutId();

  public abstract void initData(Bundle savedInstanceState);

  /**
   * Search layout using menu item
   * @return menu search item*/
  public int getSearchMenuRes() {
    // Returning 0 skips inflation and relies on a menu_search item added elsewhere.
    return R.menu.search;
  }

  /**
   * Search mode for search view
   *
   * 1 posts live results while typing
   * 2 posts results after the query is submitted
   *
   * default is set to 0 which is out of search scenario
   *
   * @return search mode*/
  public int getSearchMode() {
    // Any positive value other than 1 or 2 still sets up the search view but posts no events.
    return 0;
  }
}
