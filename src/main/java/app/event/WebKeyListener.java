/*
 * Makes the Back key step back through the mall WebView's history before it reaches the default
 * handling.
 */
package app.event;

import android.view.KeyEvent;
import android.view.View;

import com.brilaria.wanpu.fragment.home.HomeMallController;

public final class WebKeyListener implements View.OnKeyListener {


    public final HomeMallController controller;

    public WebKeyListener(HomeMallController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-down of Back is consumed, and only while the WebView has history. In every
        // other case false is returned, so the key event passes on.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && controller.webView.canGoBack()) {
            controller.webView.goBack();// goBack()表示返回WebView的上一页面
            return true;
        }
        return false;
    }
}
