/*
 * A scroll listener attached to the mall's QMUIWebView whose callback takes no action.
 */
package app.event;

import android.webkit.WebView;

import com.brilaria.wanpu.fragment.home.HomeMallController;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class WebScrollListener implements QMUIWebView.OnScrollChangeListener {
    public final HomeMallController controller;

    public WebScrollListener(HomeMallController controller) {
        this.controller = controller;
    }

    /**
     * Every scroll change, in any direction, is received and ignored.
     */
    @Override
    public void onScrollChange(WebView webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
