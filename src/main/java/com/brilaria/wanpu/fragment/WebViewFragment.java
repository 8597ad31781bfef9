package com.brilaria.wanpu.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.view.QDWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.wanpu.blueX.R;

import kotlin.jvm.functions.Function1;

/**
 * A web page with a top bar (back button and title) and a progress line. The URL and title are
 * set before the fragment starts, or come as the EXTRA_URL and EXTRA_TITLE arguments.
 */
public class WebViewFragment extends BaseFragment {
    @BindView(R.id.webview_container)
    public QMUIWebViewContainer mWebViewContainer;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;
    @BindView(R.id.lineview)
    public View lineview;
    public SectionItem sectionItem;
    public QDWebView mWebView;
    private String title;
    private String url;
    private boolean navHide;
    private Function1 topBarCallback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Shows the page without the top bar.
     */
    public void setNavHide() {
        navHide = true;
    }

    /**
     * Called with the top bar once it is built, to add buttons to it.
     */
    public void setTopBarCallback(Function1 topBarCallback) {
        this.topBarCallback = topBarCallback;
    }

    @Override
    public View onCreateView() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_web_view, null);
        ButterKnife.bind(this, root);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("EXTRA_URL") != null) {
            url = arguments.getString("EXTRA_URL");
            title = arguments.getString("EXTRA_TITLE");
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> popBackStack());
        mTopBar.setTitle(title);
        if (navHide) {
            mTopBar.setVisibility(View.GONE);
            lineview.setVisibility(View.GONE);
        }
        if (topBarCallback != null) {
            topBarCallback.invoke(mTopBar);
        }
        initWebView();
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return root;
    }

    protected void initWebView() {
        mWebView = new QDWebView(getContext());
        mWebViewContainer.addWebView(mWebView, needDispatchSafeAreaInset());
        mWebViewContainer.setCustomOnScrollChangeListener(
                (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollWebContent(scrollX, scrollY, oldScrollX, oldScrollY));
        mWebView.setWebChromeClient(getWebViewChromeClient());
        mWebView.setWebViewClient(getWebViewClient());
        configWebView(mWebViewContainer, mWebView);
    }

    protected boolean needDispatchSafeAreaInset() {
        return false;
    }

    public void onScrollWebContent(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    protected void configWebView(QMUIWebViewContainer webViewContainer, QMUIWebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    public WebChromeClient getWebViewChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null || title.isEmpty()) {
                    mTopBar.setTitle(pageTitle);
                }
            }
        };
    }

    public WebViewClient getWebViewClient() {
        return new QMUIWebViewClient(needDispatchSafeAreaInset(), true) {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                mProgressBar.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebViewContainer != null) {
            mWebViewContainer.destroy();
        }
    }
}
