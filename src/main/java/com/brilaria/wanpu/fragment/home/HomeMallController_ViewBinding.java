/*
 * Finds the required web view container and progress bar in the inflated view and stores them in
 * the controller's fields. The parent binding runs first.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public class HomeMallController_ViewBinding extends HomeController_ViewBinding {

    @UiThread
    public HomeMallController_ViewBinding(HomeMallController target, View source) {
        super(target, source);
        // findRequiredView fails if the id is absent from the layout, and castView fails if the
        // view has another type.
        target.mWebViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.webview_container, "field 'mWebViewContainer'"), R.id.webview_container, "field 'mWebViewContainer'", QMUIWebViewContainer.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }
}
