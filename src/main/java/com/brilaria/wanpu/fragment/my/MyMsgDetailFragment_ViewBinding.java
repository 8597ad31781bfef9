/*
 * Fills MyMsgDetailFragment's top bar, web view container and two text views from an inflated
 * view. It extends the web-view fragment binding, so both levels are set up and torn down
 * together. The constructor assigns the fields, and unbind nulls them before handing off to the
 * superclass.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brilaria.wanpu.fragment.WebViewFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.wanpu.blueX.R;

public final class MyMsgDetailFragment_ViewBinding extends WebViewFragment_ViewBinding {
  private MyMsgDetailFragment target;

  @UiThread
  public MyMsgDetailFragment_ViewBinding(MyMsgDetailFragment target, View source) {
    // The superclass binds first, using the same target and source.
    super(target, source);
    this.target = target;

    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mWebViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.webview_container, "field 'mWebViewContainer'"), R.id.webview_container, "field 'mWebViewContainer'", QMUIWebViewContainer.class);
    // title and time take their ids from butterknife.R rather than the app's R class, unlike the
    // two lookups above.
    target.title = Utils.castView(Utils.findRequiredView(source, butterknife.R.id.title, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, butterknife.R.id.time, "field 'time'"), butterknife.R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMsgDetailFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mWebViewContainer = null;
    target.title = null;
    target.time = null;

    // The superclass unbind runs last, after this class's own fields are cleared, which reverses
    // the setup order.
    super.unbind();
  }
}
