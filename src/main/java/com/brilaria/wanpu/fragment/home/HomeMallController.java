/*
 * Hosts the home mall page: a QDWebView loads the H5 site with the access token and language in
 * the query, and a progress bar follows the load. The web view client and the chrome client both
 * turn load callbacks into Messages through sendProgressMessage, and ProgressHandler animates the
 * bar on its own Looper. ProgressHandler.progress is the shared state: zero means no load is
 * shown, and both clients read it to decide whether to send. An event with code 300000 reloads the
 * page with a URL rebuilt from the current PrefsCache values.
 */
package com.brilaria.wanpu.fragment.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.view.QDWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.wanpu.blueX.R;

import java.lang.reflect.Field;

import app.core.PrefsCache;
import app.event.EventMessage;
import app.event.WebKeyListener;
import app.event.WebScrollListener;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

/**
 * 首页 -> 商城 页面
 */
public class HomeMallController extends HomeController {

    @BindView(R.id.webview_container)
    public QMUIWebViewContainer mWebViewContainer;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    public QDWebView webView;

    public String url;
    public ProgressHandler progressHandler;

    public HomeMallController(Context context) {
        super(context);
        ButterKnife.bind(this, View.inflate(context, R.layout.view_mall, this));
        // The language code and the platform param are joined with no separator and fill the
        // single lang placeholder.
        url = String.format(QDApplication.H5Url + "?token=%s&lang=%s",
                PrefsCache.getAccessToken(),
                PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam()
        );
        // Must be created before the clients are attached and the page is loaded, because their
        // callbacks read progressHandler.progress.
        progressHandler = new ProgressHandler();

        webView = new QDWebView(getContext());
        mWebViewContainer.addWebView(webView, false);
        mWebViewContainer.setCustomOnScrollChangeListener(new WebScrollListener(this));

        webView.setOnKeyListener(new WebKeyListener(this));
        webView.setWebChromeClient(getWebViewChromeClient());
        webView.setWebViewClient(getWebViewClient());

        webView.requestFocus(View.FOCUS_DOWN);
        setZoomControlGone(webView);
        // Loads only after both clients are attached, so the first page's onPageStarted already
        // reaches ProgressHandler.
        webView.loadUrl(url);
    }

    @Override
    public final void onMessage(EventMessage message) {
        // 300000 is the code LanguageDialogListener posts after a language is picked; every other
        // code is ignored here.
        if (message.code == 300000) {
            // Runs after 300 ms on the web view's queue. The URL is rebuilt inside the runnable,
            // so it reads the token and language as they are when it runs, not when the event
            // arrived.
            webView.postDelayed(new Runnable() {
                public void run() {
                    url = String.format(QDApplication.H5Url + "?token=%s&lang=%s",
                            PrefsCache.getAccessToken(),
                            PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam()
                    );
                    webView.loadUrl(url);
                }
            }, 300);
        }
    }

    /**
     * Each call returns a new client holding an explicit reference to this controller.
     */
    public WebChromeClient getWebViewChromeClient() {
        return new MallChromeClient(this);
    }

    public QMUIWebViewClient getWebViewClient() {
        return new WebViewClientImpl();
    }

    // 静态内部类：声明为静态是为了避免内存泄露
    public static final class MallChromeClient extends WebChromeClient {

        public HomeMallController controller;

        public MallChromeClient(HomeMallController controller) {
            this.controller = controller;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onHideCustomView() {
            // nothing
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Reports the custom view as hidden straight away, so full-screen content that a page
            // requests is never shown.
            callback.onCustomViewHidden();
        }

        @Override
        public void onProgressChanged(WebView webview, int progress) {
            super.onProgressChanged(webview, progress);
            // Only values above the last target are sent, so the bar never moves back. With a
            // target of 30, a report of 20 is dropped and a report of 55 animates to 55 over 100
            // ms. Status 0 is ProgressHandler.STARTED.
            if (progress > controller.progressHandler.progress) {
                sendProgressMessage(controller, 0, progress, 100);
            }
        }
    }


    /**
     * Non-static, so it reaches the enclosing controller's progressHandler directly.
     */
    public final class WebViewClientImpl extends QMUIWebViewClient {

        public WebViewClientImpl() {
            super(false, true);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Sends FINISHED at once. That case ignores the progress and duration args and only
            // resets and hides the bar.
            sendProgressMessage(HomeMallController.this, ProgressHandler.FINISHED, 100, 0);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // 当前加载进度(默认30)，加载时长(默认500ms)
            int progress = 30, duration = 500;
            // Starts the 30 / 500 ms lead-in only when no load is on screen. A start that arrives
            // while the bar is already showing leaves the current animation alone.
            if (progressHandler.progress == 0) {
                sendProgressMessage(HomeMallController.this, ProgressHandler.STARTED, progress, duration);
            }
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            webView.getUrl();
            super.onLoadResource(webView, url);
        }
    }

    /**
     * 发送进度条处理信息
     *
     * @param controller 结合本类功能
     * @param status     状态
     * @param progress   进度值
     * @param duration   动画时长
     */
    public static void sendProgressMessage(HomeMallController controller, int status, int progress, int duration) {
        // what carries the status, arg1 the target progress and arg2 the animation length in
        // milliseconds.
        Message msg = new Message();
        msg.what = status;
        msg.arg1 = progress;
        msg.arg2 = duration;
        // The message is handled on the handler's Looper, so every bar update happens there,
        // whichever thread sent it.
        controller.progressHandler.sendMessage(msg);
    }

    /**
     * Built with the no-argument Handler constructor inside the controller's constructor, so it
     * runs on that thread's Looper. It keeps the current animator and the last target value.
     */
    public final class ProgressHandler extends Handler {

        private static final int STARTED = 0;
        private static final int FINISHED = 1;

        /**
         * Last target sent to the bar. 0 means idle, and only the FINISHED case sets it back to 0.
         */
        public int progress;
        public int duration;

        public ObjectAnimator progressAnimator;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STARTED: {
                    progress = msg.arg1;
                    duration = msg.arg2;
                    mProgressBar.setVisibility(View.VISIBLE);

                    // Cancelling first stops two animators from driving the bar at the same time.
                    if (progressAnimator != null && progressAnimator.isRunning()) {
                        progressAnimator.cancel();
                    }

                    // ofInt with a single value animates from the bar's current progress to the
                    // target, so a new target carries on from where the cancelled animation
                    // stopped.
                    progressAnimator = ObjectAnimator.ofInt(mProgressBar, "progress", progress);
                    progressAnimator.setDuration(duration);
                    progressAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once the bar reaches 100, for example after a chrome report of 100,
                            // it is hidden 500 ms later. Lower targets leave it visible for the
                            // next step.
                            if (mProgressBar.getProgress() == 100) {
                                sendEmptyMessageDelayed(FINISHED, 500);
                            }
                        }
                    });

                    progressAnimator.start();
                }
                break;
                case FINISHED: {
                    // Setting this back to 0 is what allows the next onPageStarted to begin a new
                    // lead-in.
                    progress = 0;
                    duration = 0;
                    mProgressBar.setProgress(0);
                    mProgressBar.setVisibility(View.GONE);

                    if (progressAnimator != null && progressAnimator.isRunning()) {
                        progressAnimator.cancel();
                    }

                    // This zero-length animator is never started, so the isRunning check in a
                    // later STARTED is false and nothing is cancelled.
                    progressAnimator = ObjectAnimator.ofInt(mProgressBar, "progress", 0);
                    progressAnimator.setDuration(0);
                    progressAnimator.removeAllListeners();
                }
                break;
            }
        }
    }

    /**
     * 关闭WebView的自带控制条
     */
    public static void setZoomControlGone(WebView webView) {
        // The settings call hides the built-in zoom controls. The reflection below goes further
        // and replaces WebView's private mZoomButtonsController with one whose controls are
        // already GONE.
        webView.getSettings().setDisplayZoomControls(false);
        Class<?> classType = WebView.class;
        Field mZoomButtonsControllerField;
        try {
            // If the field does not exist, NoSuchFieldException is caught and only the settings
            // call takes effect. A failure to set the field is swallowed as well.
            mZoomButtonsControllerField = classType.getDeclaredField("mZoomButtonsController");
            mZoomButtonsControllerField.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                mZoomButtonsControllerField.set(webView, mZoomButtonsController);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // ignored
            }
        } catch (SecurityException | NoSuchFieldException e) {
            // ignored
        }
    }
}
