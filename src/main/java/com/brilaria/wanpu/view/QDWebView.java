/*
 * Web view that, when constructed, enables JavaScript, zoom, DOM storage and wide-viewport layout,
 * turns off caching and appends a device description to the user agent. Every constructor leads to
 * the three-argument one. The top inset it reports for content is the top bar height scaled down
 * by the zoom.
 */
package com.brilaria.wanpu.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.wanpu.blueX.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class QDWebView extends QMUIWebView {
    
    public QDWebView(Context context) {
        this(context, null);
    }
    
    public QDWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }
    
    public QDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("GBK");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixing text zoom at 100 keeps page text from following the system font size setting.
        settings.setTextZoom(100);
        
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        
        
        //设置UserAgent
        float density = QMUIDisplayHelper.DENSITY;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = QMUIDisplayHelper.getScreenHeight(context);
        
        // For example "1080x2340": the width from the display metrics, the height from
        // QMUIDisplayHelper.
        String screenStr = w + "x" + h;
        String subString = " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + screenStr + "; Scale/" + QMUIDisplayHelper.getDensity(context) + ")";
        
        String userAgentString = getSettings().getUserAgentString();
        // The contains check keeps the device suffix from being appended a second time to a user
        // agent that already carries it.
        if (userAgentString == null || !userAgentString.contains(subString)) {
            getSettings().setUserAgentString(userAgentString + " " + subString);
        }
        
    }
    
    
    @Override
    public final int getExtraInsetTop(float zoom) {
        // The top bar height in pixels is divided by the page zoom and truncated: 168 at zoom 1.5
        // gives 112.
        return (int) (QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height) / zoom);
    }
}
