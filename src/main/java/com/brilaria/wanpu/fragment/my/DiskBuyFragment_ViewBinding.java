/*
 * Binds DiskBuyFragment's views from its inflated root on top of the bindings made by
 * WebViewFragment_ViewBinding. It also connects two views to debounced listeners that call the
 * fragment's buyer and buyList methods. Those two views are kept in fields so that unbind can
 * remove their listeners. unbind works only once: it clears the fragment's fields, detaches both
 * listeners and then lets the superclass release its own bindings.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.brilaria.wanpu.fragment.WebViewFragment_ViewBinding;
import com.brilaria.wanpu.view.CirqueDickControlView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public final class DiskBuyFragment_ViewBinding extends WebViewFragment_ViewBinding {
    public View buyerView;
    public View buyListView;

    private DiskBuyFragment target;

    @UiThread
    public DiskBuyFragment_ViewBinding(final DiskBuyFragment target, View source) {
        // The superclass binding runs first, and this class then fills in its own fields on the
        // same target.
        super(target, source);
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not of the named class; the quoted text only labels the field in those
        // messages.
        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.barProcess = Utils.castView(Utils.findRequiredView(source, R.id.disk_userd, "field 'barProcess'"), R.id.disk_userd, "field 'barProcess'", CirqueDickControlView.class);
        target.tvuser = Utils.castView(Utils.findRequiredView(source, R.id.tvuser, "field 'tvuser'"), R.id.tvuser, "field 'tvuser'", TextView.class);
        target.event_name = Utils.castView(Utils.findRequiredView(source, R.id.event_name, "field 'event_name'"), R.id.event_name, "field 'event_name'", TextView.class);
        target.event_image = Utils.castView(Utils.findRequiredView(source, R.id.event_image, "field 'event_image'"), R.id.event_image, "field 'event_image'", QMUIRadiusImageView2.class);
        target.mWebViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.webview_container, "field 'mWebViewContainer'"), R.id.webview_container, "field 'mWebViewContainer'", QMUIWebViewContainer.class);

        View view;
        view = Utils.findRequiredView(source, R.id.test_java_kotlin_skin, "method 'buyer'");
        // Each click view is kept before its listener is set, so unbind can later set that
        // listener back to null.
        buyerView = view;
        view.setOnClickListener(new BuyerClickListener(target));

        view = Utils.findRequiredView(source, R.id.buy_list, "method 'buyList'");
        buyListView = view;
        view.setOnClickListener(new BuyListClickListener(target));
    }

    @Override
    public void unbind() {
        DiskBuyFragment target = this.target;
        // The first unbind sets target to null, so any later call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.barProcess = null;
        target.tvuser = null;
        target.event_name = null;
        target.event_image = null;
        target.mWebViewContainer = null;
        buyerView.setOnClickListener(null);
        buyerView = null;
        buyListView.setOnClickListener(null);
        buyListView = null;

        // The superclass is unbound last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
