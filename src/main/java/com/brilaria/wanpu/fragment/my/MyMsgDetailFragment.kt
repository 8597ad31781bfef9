/*
 * Shows one message or notice: it fills the title and time views from a map handed in by the
 * caller, renders the item's HTML content in a WebView, then sends one request about the item to
 * the server. `messagetype` chooses between message keys (`title`, `content`, `id`) and notice
 * keys (`noticeTitle`, `noticeContent`, `noticeId`), and also picks the endpoint. Both `item` and
 * `messagetype` must be set before `onCreateView` runs. `onCreateView` calls `initWebView` to
 * create `mWebView` before configuring it, so that order has to stay.
 */
package com.brilaria.wanpu.fragment.my

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SimpleAdapter
import android.widget.TextView

import annotation.PageAnnotation
import butterknife.BindView
import butterknife.ButterKnife

import callback.ApiCallback
import com.brilaria.wanpu.fragment.WebViewFragment
import com.brilaria.wanpu.fragment.home.HomeFragment
import com.brilaria.wanpu.view.QDWebView
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException
import http.HttpRequest
import util.StringUtils

@PageAnnotation
class MyMsgDetailFragment: WebViewFragment() {

    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.webview_container)
    internal lateinit var mWebViewContainer: QMUIWebViewContainer

    var mWebView: QDWebView? = null

    @BindView(R.id.title)
    internal lateinit var title: TextView
    @BindView(R.id.time)
    internal lateinit var time: TextView

    /**
     * One row map from the list screen, assigned by the caller before the fragment starts;
     * `onCreateView` checks that it was set.
     */
    lateinit var item: Map<String, Any>

    lateinit var adapter: SimpleAdapter

    /**
     * 0 means a message and 1 means a notice; it decides which map keys, endpoint and title are
     * used.
     */
    var messagetype = 0;


    /**
     * For a message it posts the item's `id` to the mark-as-read endpoint. For a notice it posts
     * `noticeId` to the notice detail endpoint. The page content comes only from `item`, not from
     * this response.
     */
    fun loadData(){

        var params: Map<String,Any> = mapOf("id" to StringUtils.asString(item["id"]) )
        var url = "/prod-api/updatemessageisread"
        if (messagetype == 1) {
            params = mapOf("id" to StringUtils.asString(item["noticeId"]) )
            url = "/prod-api/notice/detail"
        }

        val request = HttpRequest(url)
        request.hasLoading = true
        request.withAuth = true
        request.params.put(params)
        request.execute(object : ApiCallback<Any>() {
            override fun onSuccess(list: Any) {
            }
            override fun onError(e: ApiException?) {
            }
        })
    }
    override fun onCreateView(): View {
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_my_msgdetail, null) as ViewGroup


        ButterKnife.bind(this, root)


        mTopBar.addLeftBackImageButton().onClick {
            popBackStack()
        }
        // When no item was assigned, the fragment replaces itself with the fragment from
        // `onLastFragmentFinish` and returns the bare root, so no unset field is read.
        if (!this::item.isInitialized) {
            var next = onLastFragmentFinish()
            startFragmentAndDestroyCurrent(next as QMUIFragment, false)
            return root
        }

        // 标题
        mTopBar.setTitle(StringUtils.getString(R.string.消息详情))


        // Message keys are the default; the block below replaces content, title and page title
        // with their notice keys when `messagetype` is 1.
        var content = StringUtils.toText(item["content"])

        title.text = StringUtils.toText(item["title"])
        time.text = StringUtils.toText(item["createTime"])

        if (messagetype == 1) {
            content = StringUtils.toText(item["noticeContent"])
            mTopBar.setTitle(StringUtils.getString(R.string.通知详情))
            title.text = StringUtils.toText(item["noticeTitle"])
        }

        initWebView()

        // A transparent background lets the layout's own background show behind the HTML.
        mWebView!!.setBackgroundColor(resources.getColor(R.color.transparent, context?.theme))

        mWebView!!.getSettings().setDefaultTextEncodingName("utf-8")
        // The prepended viewport meta makes the HTML fit the device width and turns off zoom; with
        // a null base URL, relative links in the content have no base to resolve against.
        mWebView!!.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></head>" + content, "text/html", "utf-8", null);

        loadData()

        return root

    }

    /**
     * 初始化 webview
     */
    override fun initWebView() {
        // Each call creates a new `QDWebView`, adds it to the container and stores it in
        // `mWebView`.
        mWebView = QDWebView(context)
        mWebViewContainer.addWebView(mWebView!!, needDispatchSafeAreaInset())
        mWebViewContainer.setCustomOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollWebContent(scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // When the page has history, the back key steps back inside the WebView and consumes the
        // key; otherwise returning false lets the fragment handle back.
        mWebView!!.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> if (mWebView!!.canGoBack()) { // 表示按返回键 时的操作
                        mWebView!!.goBack() // 后退
                        return@OnKeyListener true //已处理
                    }
                }
            }
            false
        })
        mWebView!!.setWebChromeClient(webViewChromeClient)
        mWebView!!.setWebViewClient(webViewClient)

        mWebView!!.requestFocus(View.FOCUS_DOWN)

        // 对 WebView 一些设置的自定义
        mWebView?.let { configWebView(mWebViewContainer, it) }
    }
    /**
     * Used as the fallback target when the fragment opens without an item.
     */
    override fun onLastFragmentFinish(): Any? {
        return HomeFragment()
    }

}
