/*
 * Forwards web view scroll changes to the onScrollWebContent method of one of three fragment
 * types, chosen by kind, passing the new and old scroll offsets.
 */
package com.brilaria.wanpu.fragment.my;

import android.webkit.WebView;

import com.brilaria.wanpu.fragment.WebViewFragment;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class WebViewScrollListener implements QMUIWebView.OnScrollChangeListener {
    public final int kind;
    public final WebViewFragment fragment;

    public WebViewScrollListener(WebViewFragment f, int k) {
        kind = k;
        fragment = f;
    }

    @Override
    public final void onScrollChange(WebView view, int left, int top, int oldLeft, int oldTop) {
        // The fragment is cast to the type kind names: 0 for DiskBuyFragment, 1 for
        // MyMsgDetailFragment, anything else for VipBuyFragment; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((DiskBuyFragment) fragment).onScrollWebContent(left, top, oldLeft, oldTop);
                break;
            case 1:
                ((MyMsgDetailFragment) fragment).onScrollWebContent(left, top, oldLeft, oldTop);
                break;
            default:
                ((VipBuyFragment) fragment).onScrollWebContent(left, top, oldLeft, oldTop);
                break;
        }
    }
}
