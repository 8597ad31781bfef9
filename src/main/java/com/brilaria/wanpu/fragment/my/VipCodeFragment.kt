/*
 * Runs a page where the user enters a code and redeems it. onCreateView inflates the layout, binds
 * the views, and sets up the back button and title. onVipCode rejects an empty field and shows a
 * progress tip. It then posts the code as authenticated JSON and reports success or failure in a
 * toast. The other two click handlers show an explanatory dialog and clear the input.
 */
package com.brilaria.wanpu.fragment.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import request.ApiRequest
import app.core.GsonHolder
import annotation.PageAnnotation
import util.StringUtils
import app.core.TipDialogHelper
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.brilaria.wanpu.base.BaseFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException
import callback.ApiCallback

@PageAnnotation
class VipCodeFragment : BaseFragment() {
    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.et_phone)
    internal lateinit var et_phone: EditText

    override fun onCreateView(): View {
        val root = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_my_vip_code, null) as ViewGroup
        // The lateinit fields are assigned here, so this must run before mTopBar or et_phone is
        // read; earlier access throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, root)

        mTopBar.addLeftBackImageButton().onClick { popBackStack() }
        mTopBar.setTitle(StringUtils.getString(R.string. 会员码兑换))

        return root
    }

    @OnClick
    fun onVipCode(view: View?) {
        // Only an empty field is rejected; whitespace such as "  " passes and is sent as the code.
        if (et_phone.text == null || et_phone.text.length == 0) {
            RxToast.normal(StringUtils.getString(R.string. 请输入兑换码))
            return
        }

        // The tip stays up until a callback dismisses it, which is why both onError and onSuccess
        // call dismissTip first.
        TipDialogHelper.showTip(
            context,
            StringUtils.getStringR(R.string. 提交中, "...")
        )

        val mParams = HashMap<String, Any>()
        mParams["code"] = et_phone.text.toString()

        val request =
            ApiRequest("/prod-api/receivecouponbycode")
        // Input ABC123 becomes the body {"code":"ABC123"}.
        request.jsonBody = GsonHolder.toJson(mParams)
        request.isJson = true
        request.withAuth = true
        request.execute(object : ApiCallback<Any?>() {
            override fun onError(e: ApiException) {
                TipDialogHelper.dismissTip()
                RxToast.warningNotIcon(
                    StringUtils.getStringR(R.string. 兑换失败, "！")
                )
            }

            override fun onSuccess(data: Any?) {
                TipDialogHelper.dismissTip()
                // Only a Double equal to 1.0 counts as success; null, an Int 1 or the string "1"
                // all take the failure branch.
                if (data == 1.0) {
                    popBackStack()
                    RxToast.successNotIcon(
                        StringUtils.getStringR(R.string. 兑换成功, "！")
                    )
                } else {
                    RxToast.warningNotIcon(StringUtils.getStringR(R.string. 兑换失败, "！"))
                }
            }
        })
    }

    @OnClick
    fun tv_desc(view: View?) {
        val dialog = QMUIDialog.MessageDialogBuilder(context)
        dialog.setTitle(StringUtils.getString(R.string. 没有会员码))
        dialog.setMessage(StringUtils.getString(R.string. 创建VIP说明))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    @OnClick
    fun iv_clear(view: View?) {
        et_phone.setText("")
    }
}
