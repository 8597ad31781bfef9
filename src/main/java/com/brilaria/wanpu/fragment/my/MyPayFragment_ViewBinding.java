/*
 * Fills MyPayFragment's top bar, list view and price text, and sends clicks on the
 * java_kotlin_login view to pay. That view is kept in payButtonView so unbind can remove the
 * listener. unbind clears everything once and throws if called again.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

public final class MyPayFragment_ViewBinding implements Unbinder {
  private MyPayFragment target;

  @UiThread
  public MyPayFragment_ViewBinding(final MyPayFragment target, View source) {
    this.target = target;
    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'", ListView.class);
    target.item_price = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'item_price'"), R.id.item_price, "field 'item_price'", TextView.class);
    // This view is only a click target and is not stored on the fragment, so the error message
    // names the method alone.
    View view = Utils.findRequiredView(source, R.id.java_kotlin_login, "method 'pay'");
    payButtonView = view;
    view.setOnClickListener(new PayClickListener(target));
  }

  @Override
  public void unbind() {
    MyPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.listView = null;
    target.item_price = null;
    // Detaching the listener releases the view's hold on the fragment. It must happen before the
    // field is nulled.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }

  public static final class PayClickListener extends DebouncingOnClickListener {
    public final MyPayFragment fragment;

    public PayClickListener(MyPayFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      // The clicked view is passed through, so pay receives the java_kotlin_login view.
      fragment.pay(view);
    }
  }

  public View payButtonView;
}
