/*
 * Shows a storage purchase screen: the user's total and used capacity with a progress ring, and a
 * web view that renders the HTML "content" of the currently selected plan. onCreateView binds the
 * views and fills in the user details from PrefsCache, then calls getBuyList, which fetches plans
 * of type 2 and, on success, stores them in listData and calls getContent. Tapping the buyer view
 * opens a bottom sheet of plans. Selecting a row changes defItem, the shared index that drives
 * both the web view content and the row highlight. The sheet's footer button passes the chosen
 * plan to MyPayFragment.
 */
package com.brilaria.wanpu.fragment.my

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.SimpleAdapter
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.brilaria.wanpu.fragment.WebViewFragment
import com.brilaria.wanpu.view.CirqueDickControlView
import com.brilaria.wanpu.view.QDWebView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer
import com.tamsiree.rxkit.view.RxToast
import com.zhouyou.http.exception.ApiException

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import app.core.ImageLoader
import app.core.PrefsCache
import app.core.TipDialogHelper
import http.HttpRequest
import annotation.PageAnnotation
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import util.StringUtils
import callback.ApiCallback
import com.wanpu.blueX.R

@PageAnnotation
class DiskBuyFragment : WebViewFragment() {


    @BindView(R.id.tvuser)
    internal lateinit var tvuser: TextView

    @BindView(R.id.event_name)
    internal lateinit var event_name: TextView

    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.barProcess)
    internal lateinit var barProcess: CirqueDickControlView

    @BindView(R.id.event_image)
    internal lateinit var event_image: QMUIRadiusImageView2

    @BindView(R.id.webview_container)
    internal lateinit var mWebViewContainer: QMUIWebViewContainer
    /**
     * Created in initWebView and null until then; every later use unwraps it with !!.
     */
    var mWebView: QDWebView? = null
    /**
     * Prepended to each HTML body in getContent so plan content is laid out at device width with
     * zooming disabled.
     */
    var head =
        "<head><meta name='viewport' content='width=device-width, " + "initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" + "</head>"
    /**
     * Index into listData of the selected plan, read by getContent, the adapter's row highlight
     * and getData. It starts at 0, so the first plan's content is shown before any tap.
     */
    var defItem = 0
    /**
     * Raw plan maps from the server. While this list is empty, the sheet refuses to open and
     * getContent does nothing.
     */
    var listData: List<Map<String, Any>> = ArrayList()
    /**
     * Builds the plan sheet on each call: a selectable ListView in a header view and a purchase
     * button in a footer view.
     */
    private fun showSimpleBottomSheetList() {
        if (listData.size == 0) {
            RxToast.showToast(StringUtils.getString(R.string.正在加载))
            return
        }

        val sdf: DateFormat = SimpleDateFormat("yyyy.MM.dd")
        val data = ArrayList<Map<String, Any>>()
        // Each plan is copied into a map keyed for the adapter, with "name" mapped to "text".
        // "date" is always an empty string, so the time column stays blank.
        for (map in listData) {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val s1 = sdf.format(c.time)

            val month: String = StringUtils.asString(map["month"])
            // The month value must be an integer string; anything else makes toInt throw
            // NumberFormatException.
            val m = month.toInt()
            c.add(Calendar.MONTH, m)
            val s2 = sdf.format(c.time)
            if (m > (12 * 99)) {
                StringUtils.getString(R.string.永久)
            }
            val mys = mapOf<String, Any>(
                "id" to StringUtils.asString(map["id"]),
                "price" to StringUtils.toText(map["price"]),
                "text" to StringUtils.toText(map["name"]),
                "appleProductId" to StringUtils.toText(map["appleProductId"]),
                "date" to ""
            )
            data.add(mys)
        }

        val builder = QMUIBottomSheet.BottomListSheetBuilder(activity)
        builder.setGravityCenter(false)
        builder.setSkinManager(null)
        builder.setTitle(null)
        builder.setAddCancelBtn(false)
        builder.setAllowDrag(false)
        builder.setNeedRightMark(false)
        val backgroundColor = resources.getColor(R.color.app_color_main_bg, context?.theme)
        builder.setOnSheetItemClickListener { _, _, position, _ ->
            Toast.makeText(activity, "Item " + (position + 1), Toast.LENGTH_SHORT).show()
        }

        // Binds each map's "text", "date" and "price" to the title, time and price views of a row.
        val adapter = object : SimpleAdapter(
            context,
            data,
            R.layout.view_my_vip_list_item,
            arrayOf("text", "date", "price"),
            intArrayOf(R.id.item_title, R.id.item_time, R.id.item_price)
        ) {
            // Ignores any position and returns the map at defItem, so the footer button always
            // receives the highlighted plan.
            fun getData(): Map<String, Any> =
                getItem(defItem) as Map<String, Any>

            // Marks only the row whose position equals defItem as selected, so the highlight
            // follows the shared index whenever rows are redrawn.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = super.getView(position, convertView, parent)
                val v = view.findViewById<LinearLayout>(R.id.list_view_item)
                if (v != null) {
                    v.isSelected = position == defItem
                }
                return view
            }

            // defItem is updated first so that getContent loads the new plan's HTML.
            // notifyDataSetChanged then redraws the rows so the highlight moves.
            fun setDefSelect(position: Int) {
                defItem = position
                getContent()
                notifyDataSetChanged()
            }
        }
        val headerView = @SuppressLint("InflateParams") LayoutInflater.from(activity)
            .inflate(R.layout.view_my_vip_buy_header, null) as ViewGroup
        val listView = headerView.findViewById<android.widget.ListView>(R.id.list_view)
        listView.adapter = adapter
        val lp = listView.layoutParams as LinearLayout.LayoutParams
        // The list height is 30 dp plus 120 dp per plan, converted to pixels. For example, 3 plans
        // give 30 + 360 = 390 dp.
        lp.height = QMUIDisplayHelper.dp2px(context, 30 + data.size * 120)
        lp.topMargin = QMUIDisplayHelper.dp2px(context, 20)
        listView.layoutParams = lp
        listView.divider = null
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                adapter.setDefSelect(position)
            }
        // The header holds the plan list and the footer holds the purchase button.
        builder.addContentHeaderView(headerView)
        val view = @SuppressLint("InflateParams") LayoutInflater.from(activity)
            .inflate(R.layout.view_my_vip_buy_footer, null) as ViewGroup
        builder.addContentFooterView(view)
        var dialog = builder.build()
        // The sheet's root view is given the app's main background color.
        dialog.rootView.setBackgroundColor(backgroundColor)
        dialog.show()
        // Closes the sheet first, then opens MyPayFragment with disk = 2 and the selected plan
        // map.
        view.findViewById<View>(R.id.test_java_kotlin_skin)
            .onClick {
                dialog.apply {
                    hide()
                    dismiss()
                }
                val fragment = MyPayFragment().apply {
                    disk = 2
                    dataItem = adapter.getData()
                }
                startFragment(fragment)

            }
    }

    /**
     * Shows a loading tip, then requests plans of type 2 with authentication. Both the error and
     * success callbacks dismiss the tip.
     */
    fun getBuyList() {
        TipDialogHelper.showTip(activity, StringUtils.getStringR(R.string.正在加载, "..."))
        val request = HttpRequest("/prod-api/levels")
        request.params["type"] = "2"
        request.withAuth = true

        request.execute(
            object : ApiCallback<Any>() {
                override fun onError(e: ApiException) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.查询失败))
                    TipDialogHelper.dismissTip()
                }

                override fun onSuccess(t: Any?) {
                    // Replaces the plan list, then getContent renders the plan at the current
                    // defItem.
                    listData = t as List<Map<String, Any>>
                    TipDialogHelper.dismissTip()
                    getContent()
                }
            })
    }

    /**
     * Wraps the selected plan's content in the head and a body tag. For content "<p>A</p>" the
     * page is head followed by "<body><p>A</p></body>". It is loaded as UTF-8 HTML with a null
     * base URL.
     */
    fun getContent() {
        if (listData.size > 0) {
            val content = listData[defItem]["content"]
            mWebView!!.loadDataWithBaseURL(
                null, String.format(
                    head + "<body>%s</body>", content
                ), "text/html", "utf-8", null
            )
        }
    }

    /**
     * Inflates the layout and binds the annotated fields before any of them are touched. It also
     * adds a back button that pops this fragment.
     */
    override fun onCreateView(): View {
        val view = @SuppressLint("InflateParams") LayoutInflater.from(activity)
            .inflate(R.layout.fragment_my_disk_buy, null) as ViewGroup
        ButterKnife.bind(this, view)
        val backButton: QMUIAlphaImageButton = mTopBar.addLeftBackImageButton()
        backButton.onClick {
            popBackStack()
        }

        mTopBar.setTitle(StringUtils.getString(R.string.空间购买))

        // The progress is reset before the user lookup, so it stays at 0 when no member is cached.
        barProcess.setProgress(0f)
        val user = PrefsCache.getUserInfoPrefs().getMember()
        if (user != null) {
            val capacitys = StringUtils.asString(user["capacitys"])
            val useCapacitys = StringUtils.asString(user["useCapacitys"])
            // Both capacities are divided by 1024 to show G values; for capacitys 2048 and
            // useCapacitys 512 this shows 2.00G total, 0.50G used and a progress of 25 (of 100).
            val vp: Double = (capacitys.toDouble()) / 1024
            val up: Double = (useCapacitys.toDouble()) / 1024
            barProcess.setProgress((up / vp * 100).toFloat())
            // Shows total and used capacity on separate lines, each with two decimal places and a
            // G suffix.
            tvuser.text = String.format(
                " %s：%.02fG\n %s：%.02fG",
                StringUtils.getString(R.string.总容量),
                vp,
                StringUtils.getString(R.string.已使用),
                up
            )
            event_name.text = StringUtils.toText(user["nickname"])
            ImageLoader.loadWithCallback(
                StringUtils.toText(user["image"]),
                event_image,
                null
            )
        }
        // Starts the plan request, then creates the web view. getContent dereferences mWebView, so
        // it depends on initWebView having run by then.
        getBuyList()
        initWebView()
        mWebView!!.setBackgroundColor(
            resources.getColor(
                R.color.transparent, context?.theme
            )
        )
        // Sets UTF-8 as the default text encoding for the HTML loaded in getContent.
        mWebView!!.settings.defaultTextEncodingName = "utf-8"
        return view
    }

    /**
     * Opens MyBuyListFragment when the buyList view is clicked.
     */
    @OnClick(R.id.buyList)
    fun buyList(v: View?) {
        startFragment(
            MyBuyListFragment()
        )
    }

    @OnClick(R.id.buyer)
    fun buyer(v: View?) {
        // Opens the plan sheet. It only shows a toast while the plans are still loading.
        showSimpleBottomSheetList()
    }

    /**
     * Creates the web view and adds it to the container, passing on whether safe-area insets are
     * dispatched. Scroll changes in the container are forwarded to onScrollWebContent.
     */
    override fun initWebView() {
        mWebView = QDWebView(context)
        mWebViewContainer.addWebView(
            mWebView!!, needDispatchSafeAreaInset()
        )
        mWebViewContainer.setCustomOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollWebContent(scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // On key down, the back key steps back through the web view's history while it can go
        // back. Otherwise the listener returns false and the key is not consumed.
        mWebView!!.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView!!.canGoBack()) {
                    mWebView!!.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        mWebView!!.setWebChromeClient(webViewChromeClient)
        mWebView!!.setWebViewClient(webViewClient)
        mWebView!!.requestFocus(View.FOCUS_DOWN)
        // Final configuration is left to configWebView, after the clients and focus are set.
        configWebView(mWebViewContainer, mWebView)
    }
}
