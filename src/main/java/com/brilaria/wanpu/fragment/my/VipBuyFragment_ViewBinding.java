/*
 * Extends the web-view fragment binding for VipBuyFragment. After the superclass binds, it fills
 * the top bar, the web view container and two VIP text views, and routes clicks on
 * test_java_kotlin_skin to buyer. unbind clears these fields and the click listener before calling
 * the superclass unbind, so teardown runs in the reverse order of setup.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.wanpu.fragment.WebViewFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.wanpu.blueX.R;

public final class VipBuyFragment_ViewBinding extends WebViewFragment_ViewBinding {
  private VipBuyFragment target;

  @UiThread
  public VipBuyFragment_ViewBinding(final VipBuyFragment target, View source) {
    // The superclass binds with the same target and source before any of this class's fields are
    // set.
    super(target, source);
    this.target = target;

    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mWebViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.webview_container, "field 'mWebViewContainer'"), R.id.webview_container, "field 'mWebViewContainer'", QMUIWebViewContainer.class);
    target.viptxt = Utils.castView(Utils.findRequiredView(source, R.id.viptxt, "field 'viptxt'"), R.id.viptxt, "field 'viptxt'", TextView.class);
    target.vip_text = Utils.castView(Utils.findRequiredView(source, R.id.vip_text, "field 'vip_text'"), R.id.vip_text, "field 'vip_text'", TextView.class);
    // test_java_kotlin_skin is also the logout id in MySettingFragment_ViewBinding. Here the
    // lookup is scoped to this fragment's source view, so the two do not clash.
    View view = Utils.findRequiredView(source, R.id.test_java_kotlin_skin, "method 'buyer'");
    buyerView = view;
    view.setOnClickListener(new BuyClickListener(target));
  }

  @Override
  public void unbind() {
    VipBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mWebViewContainer = null;
    target.viptxt = null;
    target.vip_text = null;
    // The listener is removed before the field is nulled, which releases the view's reference to
    // the fragment.
    buyerView.setOnClickListener(null);
    buyerView = null;

    // The superclass clears its own bindings last. A second unbind throws above, before reaching
    // this line.
    super.unbind();
  }

  public static final class BuyClickListener extends DebouncingOnClickListener {
    public final VipBuyFragment fragment;

    public BuyClickListener(VipBuyFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      // buyer receives the clicked view.
      fragment.buyer(view);
    }
  }

  /**
   * Kept only so that unbind can detach the buy listener.
   */
  public View buyerView;
}
