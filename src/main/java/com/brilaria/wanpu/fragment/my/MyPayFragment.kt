/*
 * Runs checkout for one membership level: dataItem (and optionally disk) must be set before the
 * view is built, then onCreateView creates a server order whose reply is kept in payItem, and pay
 * sends that order either to PayPal or to Google Play. The PayPal path opens the returned page in
 * a WebViewFragment and sets paypal, so onResume later asks the server for the order's status. The
 * Google path registers subscription products and a listener with the billing hub at startup, and
 * the result comes back through PurchaseCallback to onGooglePurchaseResult for the server to
 * check. Both paths end in updateMemberDetail, which refreshes the cached member data and returns
 * to HomeFragment.
 */
package com.brilaria.wanpu.fragment.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import annotation.PageAnnotation
import app.billing.BillingEasyHub
import app.billing.BillingRegistry
import app.core.GsonHolder
import app.core.PrefsCache
import app.core.TipDialogHelper
import org.greenrobot.eventbus.EventBus
import app.event.EventMessage
import callback.ApiCallback
import request.ApiRequest
import http.HttpRequest
import util.StringUtils
import billing.BillingHandler
import com.brilaria.wanpu.base.BaseFragment
import com.brilaria.wanpu.fragment.WebViewFragment
import com.brilaria.wanpu.fragment.home.HomeFragment
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.tjhello.lib.billing.base.info.BillingEasyResult
import com.tjhello.lib.billing.base.info.ProductConfig
import com.tjhello.lib.billing.base.info.PurchaseInfo
import com.tjhello.lib.billing.base.info.PurchaseParam
import com.tjhello.lib.billing.base.utils.BillingEasyLog
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException

@PageAnnotation
class MyPayFragment : BaseFragment() {
    @BindView(R.id.topbar)
    internal lateinit
    var mTopBar: QMUITopBarLayout

    @BindView(R.id.item_price)
    internal lateinit
    var item_price: TextView

    @BindView(R.id.list_view)
    internal lateinit
    var listView: ListView
    /**
     * Level being bought; its "id", "price" and "appleProductId" entries are read here, and it
     * must be set before onCreateView or the page is replaced by HomeFragment.
     */
    lateinit var dataItem: Map<String, Any>
    /**
     * Set once the PayPal payment page has been requested, so every later onResume checks the
     * order status.
     */
    var paypal = false
    /**
     * Row order matters: position 0 is PayPal and position 1 is Google Play, which is how pay
     * reads defItem.
     */
    var data: List<Map<String, Any>> = listOf(
            mapOf("text" to "PayPal",
                    "image" to R.mipmap.paypal),
            mapOf("text" to StringUtils.getString(R.string.谷歌支付),
                    "image" to R.mipmap.googepay))
    lateinit var adapter: SimpleAdapter
    /**
     * Index of the selected payment row; 0 by default, so PayPal starts selected.
     */
    var defItem = 0
    /**
     * Order type sent to submitOrderLevel: 2 sends "2", any other value sends "1".
     */
    var disk = 1
    /**
     * Server reply for the created order; "id" and "orderCode" are read from it, and it stays
     * unset until submitOrderLevel succeeds.
     */
    lateinit var payItem: Map<String, Any>
    override fun onCreateView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_my_pay, null) as ViewGroup
        ButterKnife.bind(this, view)
        mTopBar.addLeftBackImageButton().onClick { popBackStack() }
        mTopBar.setTitle(StringUtils.getString(R.string.支付))
        // Without a level there is nothing to order, so this page is swapped for the fragment from
        // onLastFragmentFinish, and the rest of the setup, billing included, is skipped.
        if (!::dataItem.isInitialized) {
            startFragmentAndDestroyCurrent(onLastFragmentFinish() as QMUIFragment, false)
            return view
        } else {
            TipDialogHelper.showTip(activity, StringUtils.getStringR(R.string.正在加载, "..."))
            val apiRequest = ApiRequest("/prod-api/submitOrderLevel").apply {
                this.withAuth = true
                // qty is fixed at 1; the loading tip shown above is dismissed in both callbacks.
                this.jsonBody = GsonHolder.toJson(mapOf("levelId" to StringUtils.asString(dataItem["id"]), "qty" to "1", "type" to if (disk == 2) "2" else "1"))
            }
            apiRequest.execute(object : ApiCallback<Any>() {
                override fun onSuccess(any: Any?) {
                    payItem = any as Map<String, Any>
                    TipDialogHelper.dismissTip()
                }

                override fun onError(e: ApiException) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.查询失败))
                    TipDialogHelper.dismissTip()
                }

            })
        }
        // Runs right after the order request is sent, without waiting for its reply.
        item_price.text = StringUtils.toText(dataItem["price"])
        adapter = object : SimpleAdapter(context, data,
                R.layout.view_my_pay_view_item, arrayOf("text", "image"), intArrayOf(R.id.item_text, R.id.item_img)) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = super.getView(position, convertView, parent)
                val viewById = view.findViewById<LinearLayout>(R.id.list_view_item)
                // Marks only the row at defItem as selected; setDefSelect changes defItem and
                // redraws the list.
                viewById?.isSelected = position == defItem
                return view
            }

        }
        listView.adapter = adapter
        listView.divider = null
        listView.onItemClickListener = AdapterView.OnItemClickListener(fun(_: AdapterView<*>?, _: View?, position: Int, _: Long) {
            setDefSelect(position)
        })
        // Billing setup runs on each view creation; addBillingListener keeps the listener from
        // being added twice.
        initGoogle()
        return view
    }


    /**
     * Checks that the order exists, then routes by defItem: 0 goes to PayPal, any other value goes
     * to Google Play.
     */
    @OnClick
    fun pay(v: View?) {
        // The order is created when the page opens; until it is there, nothing can be paid.
        if (!::payItem.isInitialized) {
            RxToast.showToast(StringUtils.getString(R.string.正在加载))
            return
        }
        if (defItem == 0) {
            paypal = true
            val apiRequest = ApiRequest("/prod-api/pay").apply {
                this.withAuth = true
                this.jsonBody = GsonHolder.toJson(mapOf("orderCode" to payItem["orderCode"], "orderId" to StringUtils.asString(payItem["id"]),
                        "currency" to "USD", "type" to "2", "description" to ""))
            }
            apiRequest.execute(object : ApiCallback<Any>() {
                override fun onSuccess(any: Any?) {
                    // The pay reply is used as the URL of the payment page, which is shown with
                    // its nav hidden.
                    val webViewFragment = WebViewFragment().also { it.setNavHide() }.also { it.url = any as String }
                    startFragment(webViewFragment)
                }

                override fun onError(e: ApiException) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.查询失败))
                }

            })
        } else {
            onClickGooglePlay()
        }
    }

    /**
     * Unregisters the listener added in addBillingListener so the hub no longer calls into this
     * fragment.
     */
    override fun onDestroy() {
        BillingEasyHub.listeners.remove(billingEasyListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // paypal only becomes true after pay has sent a request, and pay does that only once
        // payItem exists, so payItem["id"] is set here.
        if (paypal) {
            HttpRequest("/prod-api/orderLevelById").apply {
                this.withAuth = true
                this.params["orderId"] = StringUtils.asString(this@MyPayFragment.payItem["id"])
            }.execute(object : ApiCallback<Any>() {
                override fun onSuccess(any: Any?) {
                    if (any != null) {
                        val map = any as Map<String, Any>
                        // Status "1" counts as paid; any other non-null reply is treated as a
                        // failed purchase, and a null reply shows nothing.
                        if ("1" == map["status"]) {
                            updateMemberDetail()
                        } else {
                            RxToast.showToast(StringUtils.getString(R.string.购买失败))
                        }
                    }
                }

                override fun onError(e: ApiException) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.查询失败))
                }

            })
        }
    }

    /**
     * Fragment that replaces this one when no level was given.
     */
    override fun onLastFragmentFinish(): Any? {
        return HomeFragment()
    }

    /**
     * Shows the success toast first, then reloads the customer details; on success they are stored
     * under "member", an EventMessage(0) is posted to EventBus subscribers, and the stack pops
     * back to HomeFragment.
     */
    fun updateMemberDetail() {
        RxToast.showToast(StringUtils.getString(R.string.购买成功))
        ApiRequest("/prod-api/customerdetail").apply {
            this.withAuth = true
        }.execute(object : ApiCallback<Any>() {
            override fun onError(e: ApiException) {
                RxToast.warningNotIcon(StringUtils.getString(R.string.查询失败))
            }

            override fun onSuccess(data: Any?) {
                PrefsCache.getUserInfoPrefs().putMap("member", data as Map<String, Any>)
                EventBus.getDefault().post(EventMessage<Int>(0))
                popBackStack(HomeFragment::class.java)
            }

        })
    }

    /**
     * Kept as one instance so that addBillingListener and onDestroy add and remove the same
     * object.
     */
    private val billingEasyListener = BillingHandler()

    private fun initGoogle() {
        val productCode = arrayOf("com.wanpu.blue.svip.mm", "com.wanpu.blue.svip.yy", "com.wanpu.blue.store")
        BillingEasyLog.setDebug(true)
        // register every product code as a subscription
        for (code in productCode.copyOf()) {
            // An empty code is only logged; the loop still registers it like the others.
            if (code.isEmpty()) {
                try {
                    throw Exception("productCode\u4e0d\u80fd\u4e3a\u7a7a")
                } catch (e: Exception) {
                    e.printStackTrace()
                    BillingEasyLog.e(e.message)
                }
            }
            val config = ProductConfig()
            config.setCode(code)
            config.setType("subs")
            BillingRegistry.hub.addProductConfig(config)
        }
        // Purchase outcomes reach onGooglePurchaseResult through this callback.
        billingEasyListener.resultListener = PurchaseCallback(this)
        addBillingListener()
    }

    /** A Google Play purchase's outcome (PurchaseCallback): the server verifies a paid one. */
    fun onGooglePurchaseResult(result: BillingEasyResult, purchase: PurchaseInfo.GoogleBillingPurchase?) {
            // A failed result or a missing purchase ends in the failure toast without asking the
            // server.
            if (result.isSuccess && purchase != null) {
                ApiRequest("/prod-api/verifyGooglePayStatus").apply {
                    this.withAuth = true
                    // Only the first SKU of the purchase is sent; the order id ties the purchase
                    // to the order created when the page opened.
                    this.jsonBody = GsonHolder.toJson(mapOf(
                            "orderId" to StringUtils.asString(payItem["id"]),
                            "packageName" to purchase.packageName,
                            "productId" to purchase.skus[0],
                            "purchaseToken" to purchase.purchaseToken,
                    ))
                }.execute(object : ApiCallback<Any>() {
                    override fun onSuccess(any: Any?) {
                        // The server must answer with exactly the string "success" for the
                        // membership to be refreshed.
                        if ("success" == any) {
                            updateMemberDetail()
                        } else {
                            RxToast.showToast(StringUtils.getString(R.string.购买失败))
                        }
                        TipDialogHelper.dismissTip()
                    }

                    override fun onError(e: ApiException) {
                        RxToast.warningNotIcon(StringUtils.getString(R.string.查询失败))
                        TipDialogHelper.dismissTip()
                    }
                })
            } else {
                RxToast.showToast(StringUtils.getString(R.string.购买失败))
                TipDialogHelper.dismissTip()
            }
        }

    /**
     * Adds the listener only if it is missing, then starts the billing hub for this activity.
     */
    private fun addBillingListener() {
        val listeners = BillingEasyHub.listeners
        if (!listeners.contains(billingEasyListener)) {
            listeners.add(billingEasyListener)
        }
        //初始化BillingEasy库
        BillingRegistry.hub.init(activity, null)
    }

    private fun onClickGooglePlay() {
        TipDialogHelper.showTip(activity, StringUtils.getStringR(R.string.正在加载, "..."))
        // The Google product id comes from the level's "appleProductId" entry; the cast throws if
        // that entry is missing or not a String.
        val productId = dataItem["appleProductId"] as String
        val googleBuilder = PurchaseParam.GoogleBuilder(productId).build()
        // The order id goes along as the payload. The loading tip started above is dismissed in
        // onGooglePurchaseResult.
        googleBuilder.developerPayload = StringUtils.asString(this.payItem["id"])
        activity?.let { BillingRegistry.hub.purchase(it, googleBuilder) }
    }


    /**
     * Stores the clicked position and redraws every row so the highlight moves.
     */
    fun setDefSelect(position: Int) {
        defItem = position
        adapter.notifyDataSetChanged()
    }
}
