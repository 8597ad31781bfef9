/*
 * Binds four views from an inflated layout into fields of a WebViewFragment and clears them again.
 * The constructor looks each view up by id in source and assigns it; unbind nulls the same fields
 * and the stored target, so each binding can be unbound only once.
 */
package com.brilaria.wanpu.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;
    // The quoted field text is used in the error thrown when the id is missing or the view has the
    // wrong class.
    target.mWebViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.webview_container, "field 'mWebViewContainer'"), R.id.webview_container, "field 'mWebViewContainer'", QMUIWebViewContainer.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // lineview is kept as a plain View, so no cast step.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind ends here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
    target.mProgressBar = null;
    target.mTopBar = null;
    target.lineview = null;
  }
}
