/*
 * Lets the user edit one profile field on a single screen and sends the change to the server. The
 * caller must set data before the view is created; if data is missing, the page swaps itself for
 * the fragment from onLastFragmentFinish. The "type" entry in data sets the layout: "4" makes the
 * main field open an address picker, "2" adds a second field so nickname and last name can be
 * edited together, and any other type edits the field named by "typename". onUpdate checks the
 * input and builds a map, and updateUser sends that map as JSON with auth, showing a progress tip
 * until either callback closes it.
 */
package com.brilaria.wanpu.fragment.my

import android.text.InputFilter
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import annotation.PageAnnotation
import org.greenrobot.eventbus.EventBus
import callback.ApiCallback
import app.core.AddressParser
import app.core.AsyncAddressLoader
import app.core.GsonHolder
import app.core.TipDialogHelper
import app.event.EventMessage
import request.ApiRequest
import util.StringUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.brilaria.wanpu.base.BaseFragment
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException

@PageAnnotation
class MyUseSettingFragment : BaseFragment(), OnAddressPickedListener {

    @BindView(R.id.mTopBar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.et_phone)
    internal lateinit var et_phone: EditText

    @BindView(R.id.et_phone2)
    internal lateinit var et_phone2: EditText

    @BindView(R.id.rl_text)
    internal lateinit var rl_text: RelativeLayout

    @BindView(R.id.rl_text2)
    internal lateinit var rl_text2: RelativeLayout

    @BindView(R.id.type_niketip)
    internal lateinit var type_niketip: TextView
    /**
     * Every type reads the "text" and "sub" entries, and type 2 also reads "nickname" and
     * "lastname". These are cast with as String, so a missing or non-string value throws.
     * "typename" goes through toString, so a null entry becomes "null".
     */
    lateinit var data: Map<String, Any>

    @OnClick
    fun iv_clear(view: View?) {
        // Clears only the main field; et_phone2 keeps its text.
        et_phone.setText("")
    }

    /**
     * 弹出省市区选择器，并预选当前保存的地址
     */
    fun onCustomDataByJson(view: View?) {
        val picker = activity?.let { AddressPicker(it) }
        picker?.setAddressLoader(AsyncAddressLoader(), AddressParser())
        picker?.setAddressMode(0)
        // Preselects the wheels from the saved province, city and county entries. A missing key
        // passes null.
        picker?.setDefaultValue(data["province"], data["city"], data["county"])
        picker?.setOnAddressPickedListener(this)

        picker?.wheelLayout?.setOnLinkageSelectedListener { province, city, county -> }
        picker?.show()
    }

    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        // Joins the three names with single spaces. A null entity adds the literal text null,
        // because a nullable string is concatenated.
        et_phone.setText(province?.getName() + " " + city?.getName() + " " + county?.getName());
    }

    public override fun onCreateView(): View {
        val root =
            LayoutInflater.from(activity).inflate(R.layout.fragment_my_use_setting, null) as ViewGroup
        ButterKnife.bind(this, root)
        // Without data every later read would throw, so the view is returned unbound apart from
        // ButterKnife.
        if (!::data.isInitialized){
            startFragmentAndDestroyCurrent(onLastFragmentFinish() as QMUIFragment, false);
            return root
        }
        mTopBar.addLeftBackImageButton().onClick { popBackStack() }
        val text = data.get("text") as String
        // Removes the text of the 修改 resource (formatted with an empty argument) from the row
        // label, leaving the bare field name. The hint and the title both use that name, and the
        // title adds the same prefix back.
        var text_ = text.replace(StringUtils.getStringR(R.string.修改, ""), "")
        val sub = data.get("sub") as String
        et_phone.setText(sub)
        et_phone.setHint(SpannableString(StringUtils.getStringR(R.string.请输入, text_)))
        mTopBar.setTitle(StringUtils.getStringR(R.string.修改, text_))


        if (data["type"].toString() == "4") {
            // The address is picked, not typed: a tap on the field opens the picker.
            et_phone.isFocusable = false
            et_phone.onClick { onCustomDataByJson(it) }
        }

        // Replaces the title, hint and text set above, and limits each name field to 10
        // characters.
        if (data["type"].toString() == "2") {
            mTopBar.setTitle(StringUtils.getString(R.string.昵称1))
            rl_text2.visibility = View.VISIBLE
            et_phone.setText(data["nickname"] as String)
            et_phone.setHint(SpannableString(StringUtils.getStringR(R.string.请输入, StringUtils.getString(R.string.名字))))
            et_phone2.setText(data["lastname"] as String)
            et_phone2.setHint(SpannableString(StringUtils.getStringR(R.string.请输入, StringUtils.getString(R.string.姓氏))))
            et_phone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            et_phone2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        }
        return root
    }

    /**
     * Gives the fallback page that the guard in onCreateView opens.
     */
    public override fun onLastFragmentFinish(): Any? {
        return MySettingFragment()
    }

    @OnClick
    fun onUpdate(view: View?) {
        // Type 4 sends the whole picked string under "county". An empty field falls through to the
        // prompt at the end.
        if (data["type"].toString() == "4") {
            if (et_phone.text != null && et_phone.text.isNotEmpty()){
                var map = mapOf(
                    "county" to et_phone.getText().toString(),
                    "type" to "4"
                );
                updateUser(map)
                return
            }
        }else
        if (et_phone.text != null && et_phone.text.isNotEmpty()){
            // Type 2 requires only the first name; lastname may be sent empty. Other types use
            // typename as the key, so typename "email" with text "x" and type "3" gives {email: x,
            // type: 3}.
            var map = if (data["type"].toString() == "2") {
                mapOf(
                    "nickname" to et_phone.getText().toString(),
                    "lastname" to et_phone2.getText().toString(),
                    "type" to data["type"].toString()
                )
            }else
                mapOf(
                    data["typename"].toString() to et_phone.getText().toString(),
                    "type" to data["type"].toString()
                )
            updateUser(map)
            return
        }
        // Shown only when the required field is empty; the prompt uses the unstripped "text"
        // label.
        RxToast.normal(StringUtils.getStringR(R.string.请输入, data["text"]))
    }

    fun updateUser(map : Map<String, Any>) {
        // The tip shown here is closed in both callbacks, whether the request fails or succeeds.
        TipDialogHelper.showTip(context, StringUtils.getStringR(R.string.提交中, "..."))
        val request = ApiRequest("/prod-api/customer/updatepersonalinfo")
        request.jsonBody = GsonHolder.toJson(map)
        request.isJson = true
        request.withAuth = true
        request.execute(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException) {
                    TipDialogHelper.dismissTip()
                    RxToast.warningNotIcon(StringUtils.getStringR(R.string.修改失败, "！"))
                }

                override fun onSuccess(t: Any?) {
                    TipDialogHelper.dismissTip()
                    // Only a value equal to the Double 1.0 counts as success. Any other value,
                    // including an Int 1 or null, shows the failure toast and leaves the page
                    // open.
                    if (t==1.0){
                        // The page closes and EventMessage(2) is posted only on success.
                        popBackStack()
                        RxToast.successNotIcon(StringUtils.getStringR(R.string.修改成功, "！"))
                        EventBus.getDefault().post(EventMessage<Int>(2))
                    }else
                        RxToast.warningNotIcon(StringUtils.getStringR(R.string.修改失败, "！"))
                }
            })
    }
}
