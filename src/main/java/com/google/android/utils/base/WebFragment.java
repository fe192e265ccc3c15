package com.google.android.utils.base;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for fragments holding a refresh layout and a web view, both set by WebFragment_ViewBinding;
 * subclasses give the layout (getLayoutId) and what to load (initData).
 */
public abstract class WebFragment extends BaseFragment {

  public SwipeRefreshLayout mRefresh;
  public WebView mWebView;

}
