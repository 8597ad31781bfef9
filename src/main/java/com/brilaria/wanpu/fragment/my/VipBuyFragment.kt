/*
 * Sells membership plans. An authenticated request fills listData with plan maps, a second request
 * shows the member's current level and expiry, and the selected plan's HTML description is
 * rendered in a web view. A bottom sheet lists the plans through VipBuyAdapter, which shares the
 * selection with this fragment through defItem. The buy button then opens MyPayFragment with the
 * selected plan map. listData and defItem are the shared state: getBuyList and the adapter write
 * them, and getContent, the sheet and getData read them.
 */
package com.brilaria.wanpu.fragment.my

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.brilaria.wanpu.fragment.WebViewFragment
import com.brilaria.wanpu.view.QDWebView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer
import com.tamsiree.rxkit.view.RxToast
import com.zhouyou.http.exception.ApiException
import com.wanpu.blueX.R

import annotation.PageAnnotation
import callback.ApiCallback
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import request.ApiRequest
import http.HttpRequest
import util.StringUtils
import app.core.TipDialogHelper

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * VIP会员购买
 */
@PageAnnotation
class VipBuyFragment : WebViewFragment() {
    @BindView(R.id.webview_container)
    internal lateinit var mWebViewContainer: QMUIWebViewContainer
    var mWebView: QDWebView? = null

    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.vip_text)
    internal lateinit var vip_text: TextView

    @BindView(R.id.viptxt)
    internal lateinit var viptxt: TextView

    /**
     * This is an index into listData. It starts at 0 and is not reset when the sheet reopens, so
     * the last choice carries over while the fragment lives.
     */
    var defItem = 0
    /**
     * This viewport meta tag is put in front of every plan description so the HTML fits the device
     * width with zoom disabled.
     */
    var head =
        "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></head>"
    /**
     * The list stays empty until getBuyList succeeds, and getContent and the sheet both check its
     * size before indexing.
     */
    var listData: List<Map<String, Any>> = ArrayList()

    /**
     * This asks for plans with type=1 and auth. On success it replaces listData with the response
     * cast to a list of maps and renders the selected plan. On error it shows only a warning
     * toast, so listData keeps its old value.
     */
    fun getBuyList() {
        TipDialogHelper.showTip(activity, StringUtils.getStringR(R.string.正在加载, "..."))
        var httpRequest = HttpRequest("/prod-api/levels")
        httpRequest.params.put("type", "1")
        httpRequest.withAuth = true
        httpRequest.execute(object : ApiCallback<Any>() {
            override fun onSuccess(resp: Any?) {
                listData = resp as List<Map<String, Any>>
                TipDialogHelper.dismissTip()
                getContent()
            }

            override fun onError(e: ApiException) {
                RxToast.warningNotIcon(StringUtils.getStringR(R.string.查询失败, "！"))
                TipDialogHelper.dismissTip()
            }
        })
    }

    /**
     * 会员信息
     */
    fun updateMemberDetail() {
        var httpRequest = ApiRequest("/prod-api/customerdetail")
        httpRequest.withAuth = true
        httpRequest.execute(object : ApiCallback<Any>() {
            override fun onSuccess(resp: Any?) {
                var it = resp as Map<String, Any?>
                val lx = it["lx"]
                // lx is turned into text and then parsed, so both 2 and "2" give SVIP. Null
                // becomes 0, which falls to the else branch.
                when (if (lx == null) 0 else ("" + lx).toInt()) {
                    1 -> vip_text.text = "VIP"
                    2 -> vip_text.text = "SVIP"
                    else -> vip_text.text = StringUtils.getString(R.string.未开通)
                }
                // The raw expireTime value follows the label resource and a colon, and the text is
                // cleared when the value is absent.
                viptxt.text =
                    if (it["expireTime"] != null)
                        (StringUtils.getString(R.string.到期时间) + ":" + it["expireTime"]) else ""
            }

            // Failures are ignored, so both labels keep whatever they showed before.
            override fun onError(e: ApiException) {
            }
        })
    }

    fun getContent() {
        // The selected plan's description, as DiskBuyFragment shows its plans'.
        if (listData.size > 0) {
            // With content "<p>x</p>", the call loads head + "<body><p>x</p></body>". A missing
            // content key is formatted as the text "null".
            mWebView?.loadDataWithBaseURL(null, String.format(head + "<body>%s</body>", listData[defItem]["content"]), "text/html", "utf-8", null)
        }
    }

    @OnClick
    fun buyer(bt: View?) {
        showSimpleBottomSheetList()
    }

    private fun showSimpleBottomSheetList() {
        // When the plans have not loaded yet, only the loading toast appears and no sheet opens.
        if (listData.size == 0) {
            RxToast.showToast(StringUtils.getString(R.string.正在加载));
            return;
        }
        val resultDisplayDateFormat =
            SimpleDateFormat("yyyy.MM.dd")
        val listSource = mutableListOf<Map<String, Any?>>()
        listData.forEach {
            // A fresh Calendar is needed for each plan because add changes it in place.
            val now = Calendar.getInstance() // 获取当前Java日历
            var thisYear = now.get(Calendar.YEAR)
            val expirationTime = resultDisplayDateFormat.format(now.time)
            var month = StringUtils.asString(it["month"])
            now.add(Calendar.MONTH, month.toInt())
            val afterExpirationTime = resultDisplayDateFormat.format(now.time)
            val after_thisYear: Int = now.get(Calendar.YEAR)
            var timeText = "$expirationTime - $afterExpirationTime"

            // Each row shows today to today plus month months. For example, month 12 gives a
            // one-year range, and month 1200 moves past thisYear + 99, so the row shows the 永久
            // resource instead.
            if (after_thisYear > (thisYear + 99)) {
                timeText = StringUtils.getString(R.string.永久)
            }
            // Only text, date and price are bound to row views. The whole map, including id and
            // appleProductId, goes to MyPayFragment through adapter.getData.
            var mapAdd = mapOf(
                "id" to StringUtils.asString(it["id"]),
                "price" to StringUtils.toText(it["price"]),
                "text" to StringUtils.toText(it["name"]),
                "appleProductId" to StringUtils.toText(it["appleProductId"]),
                "date" to timeText
            )
            listSource.add(mapAdd)
        }

        val builder: QMUIBottomSheet.BottomListSheetBuilder =
            QMUIBottomSheet.BottomListSheetBuilder(activity)
        builder.setAddCancelBtn(false)
            .setGravityCenter(false)
            .setAllowDrag(false)
            .setSkinManager(null)
            .setOnSheetItemClickListener { _, _, position, _ ->
                Toast.makeText(activity, "Item " + (position + 1), Toast.LENGTH_SHORT).show()
            }
        val adapter =
            VipBuyAdapter(
                listSource as ArrayList<Map<String, Any>>,
                this,
                context,
                arrayOf("text", "date", "price"),
                intArrayOf(R.id.item_title, R.id.item_time, R.id.item_price)
            )

        val inflaterTop: View =
            LayoutInflater.from(activity).inflate(R.layout.view_my_vip_buy_header, null) as ViewGroup
        val listViewTop = inflaterTop.findViewById<ListView>(R.id.list_view)
        listViewTop.adapter = adapter
        val lp = listViewTop.layoutParams as LinearLayout.LayoutParams
        val size = listSource.size
        // The list gets a fixed height of 50dp plus 120dp per plan, so 3 plans give 410dp.
        val rem = 50 + size * 120
        lp.height = QMUIDisplayHelper.dp2px(context, rem)
        lp.topMargin = QMUIDisplayHelper.dp2px(context, 20)
        listViewTop.layoutParams = lp
        listViewTop.divider = null
        listViewTop.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> adapter.setDefSelect(position) }
        builder.addHeaderView(inflaterTop)

        val inflaterBottom: View =
            LayoutInflater.from(activity).inflate(R.layout.view_my_vip_buy_footer, null) as ViewGroup

        builder.addContentFooterView(inflaterBottom)

        var mBottomSheet = builder.build()
        mBottomSheet.rootView.setBackgroundColor(getResources().getColor(R.color.app_color_main_bg, context?.theme))
        mBottomSheet.show()

        // The buy button is looked up in the footer after build, and its listener is attached once
        // the sheet is showing.
        val buyButton = inflaterBottom.findViewById<View>(R.id.test_java_kotlin_skin)

        buyButton.onClick {
            mBottomSheet.hide()
            // After the sheet closes, the map at defItem goes to MyPayFragment.
            mBottomSheet.dismiss()
            val tab = MyPayFragment()
            tab.dataItem = adapter.getData()
            startFragment(tab)
        }
    }


    /**
     * This must run after ButterKnife.bind, because mWebViewContainer is a lateinit filled there.
     */
    public override fun initWebView() {
        mWebView = QDWebView(context)
        mWebViewContainer.addWebView(mWebView!!, needDispatchSafeAreaInset())
        mWebViewContainer.setCustomOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY -> onScrollWebContent(scrollX, scrollY, oldScrollX, oldScrollY) }
        // Back goes through the web view's own history first. Returning false lets the key reach
        // the fragment when there is no history left.
        mWebView?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView?.canGoBack()!!) {
                        mWebView?.goBack()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
        mWebView?.setWebChromeClient(webViewChromeClient)
        mWebView?.setWebViewClient(webViewClient)

        mWebView?.requestFocus(View.FOCUS_DOWN)

        // 其他的一些设置
        configWebView(mWebViewContainer, mWebView)
    }

    /**
     * bind must come before any access to mTopBar or mWebViewContainer. getBuyList only starts the
     * request, and its callback renders through getContent.
     */
    override fun onCreateView(): View {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.fragment_my_vip_buy, null) as ViewGroup
        ButterKnife.bind(this, contentView)
        mTopBar.addLeftBackImageButton().onClick { popBackStack() }
        mTopBar.setTitle(StringUtils.getString(R.string.会员购买))
        getBuyList()
        initWebView()
        mWebView?.setBackgroundColor(getResources().getColor(R.color.transparent, context?.theme))
        // This sets utf-8 as the web view's default text encoding for pages that don't declare
        // one.
        mWebView?.settings?.setDefaultTextEncodingName("utf-8");
        updateMemberDetail()
        return contentView
    }

}
