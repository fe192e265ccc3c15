package com.google.android.utils.base;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Fragment holding a refresh layout and a web view, both set by WebFragment_ViewBinding.
 */
public class WebFragment extends BaseFragment {

  public SwipeRefreshLayout mRefresh;
  public WebView mWebView;

}
