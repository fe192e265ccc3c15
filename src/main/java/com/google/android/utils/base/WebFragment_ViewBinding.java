/*
 * Binds a WebFragment's refresh layout and web view on top of the ad containers that
 * BaseFragment_ViewBinding sets.
 */
package com.google.android.utils.base;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.resource.fingerprint.R;
import butterknife.internal.Utils;

public class WebFragment_ViewBinding extends BaseFragment_ViewBinding {
  public WebFragment webTarget;

  public WebFragment_ViewBinding(WebFragment webTarget, View source) {
    super(webTarget, source);
    this.webTarget = webTarget;

    // Both lookups are required, so the layout must contain these ids, while the ad containers
    // from super stay optional.
    webTarget.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    webTarget.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebFragment webTarget = this.webTarget;
    if (webTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.webTarget = null;

    webTarget.mRefresh = null;
    webTarget.mWebView = null;

    // The web fields are cleared first, and then the base class clears the ad containers.
    super.unbind();
  }
}
