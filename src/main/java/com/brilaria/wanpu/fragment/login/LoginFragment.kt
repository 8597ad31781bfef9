/*
 * Login screen that checks the email, password and agreement box, posts the credentials, and on
 * success copies every field of the response map into the user-info prefs, then fetches member
 * details and closes itself. onCreateView must run first, since it binds the view fields that
 * every click handler reads. Both request callbacks post EventMessage(0) on EventBus after writing
 * prefs: once after login and again when the member detail arrives. The remaining handlers clear a
 * field or open the forget, register or user-agreement pages.
 */
package com.brilaria.wanpu.fragment.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import request.ApiRequest
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.brilaria.wanpu.QDApplication
import com.brilaria.wanpu.base.BaseFragment
import com.brilaria.wanpu.fragment.WebViewFragment
import com.brilaria.wanpu.fragment.home.HomeFragment
import com.brilaria.wanpu.view.HookCheckBox
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException
import annotation.PageAnnotation
import app.core.GsonHolder
import app.core.PrefsCache
import app.core.TipDialogHelper
import app.event.EventMessage
import util.StringUtils
import callback.ApiCallback
import org.greenrobot.eventbus.EventBus

@PageAnnotation
class LoginFragment : BaseFragment() {

    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.et_phone)
    internal lateinit var et_phone : EditText

    @BindView(R.id.et_password)
    internal lateinit var et_password : EditText

    @BindView(R.id.login_check_box)
    internal lateinit var check : HookCheckBox

    @OnClick
    fun onLogin(view: View?) {
        // Checks run in order and stop at the first failure with a toast. The account field only
        // has to be non-empty and contain "@", so "a@" passes.
        if ( et_phone.getText() == null || et_phone.getText().length == 0 || !et_phone.getText().contains("@") ) {
            RxToast.normal(StringUtils.getString(R.string.请输入正确的邮箱));
            return;
        }

        if ( et_password.getText() == null ||et_password.getText().length == 0) {
            RxToast.normal(StringUtils.getString(R.string.请输入密码登录));
            return;
        }

        // The agreement box is checked last, so a bad email or an empty password is reported
        // before the agreement.
        if (!check.isChecked) {
            RxToast.normal(StringUtils.getString(R.string.请阅读并同意隐私协议));
            return;
        }

        TipDialogHelper.showTip(activity, StringUtils.getStringR(R.string.登录中, "..."))
        val request = ApiRequest("/prod-api/loginByPassword")
        // The JSON body has exactly two keys, email and password, taken from the raw field text
        // without trimming.
        request.jsonBody = GsonHolder.toJson(mapOf(
            "email" to et_phone.getText().toString(),
            "password" to et_password.getText().toString(),
        ))
        request.execute(object : ApiCallback<Any?>() {
            override fun onError(error: ApiException) {
                TipDialogHelper.dismissTip()
                RxToast.showToast(error.message)
            }
            override fun onSuccess(t: Any?) {
                // The response is cast to a map and each entry is stored through put2. The commit
                // happens before updateMemberDetail is called below.
                val userInfo = PrefsCache.getUserInfoPrefs()
                (t as Map<String, Any>).forEach(userInfo::put2)
                userInfo.editor.commit()

                EventBus.getDefault().post(EventMessage<Int>(0))

                updateMemberDetail();

                TipDialogHelper.dismissTip()
                popBackStack()
                RxToast.successNotIcon(StringUtils.getStringR(R.string.登录成功, "！"))

            }
        })
    }

    fun updateMemberDetail() {
        val request = ApiRequest("/prod-api/customerdetail")
        // The request is sent with auth and silently. Its error callback does nothing, so on
        // failure the stored member entry stays as it was.
        request.withAuth = true;
        request.silent = true;
        request.execute(object : ApiCallback<Any?>() {
            override fun onError(error: ApiException) {
            }
            override fun onSuccess(t: Any?) {
                val userInfo = PrefsCache.getUserInfoPrefs()
                // The whole response map is stored under the single key member.
                userInfo.putMap("member", t as Map<String, Any>)
                EventBus.getDefault().post(EventMessage<Int>(0))
            }
        })
    }

    @OnClick
    fun gotoForget(view: View?) {
        startFragment(ForgetFragment())
    }

    @OnClick
    fun gotoRegister(view: View?) {
        startFragment(RegisterFragment())
    }

    @OnClick
    fun iv_clear(view: View?){
        // Clears only the account field; iv_clear1 clears the password field.
        et_phone.setText("")
    }

    @OnClick
    fun iv_clear1(view: View?){
        et_password.setText("")
    }

    override fun onCreateView(): View {
        val root: ViewGroup =
            LayoutInflater.from(activity).inflate(R.layout.fragment_login, null) as ViewGroup
        // Binding must happen before mTopBar is used on the next line. The layout is inflated with
        // no parent view.
        ButterKnife.bind(this, root)
        mTopBar.addLeftBackImageButton().onClick { popBackStack() }
        mTopBar.setTitle("")
        return root
    }

    override fun onLastFragmentFinish(): Any? {
        return HomeFragment()
    }

    override fun runSideEffectOnNormalBackPressed() {
        if (PrefsCache.isLoggedIn()) {
        }
    }

    override fun statusBarLightMode(): Boolean? {
        return true
    }

    @OnClick
    fun userAgreement(v: View?) {
        val f = WebViewFragment()

        f.setTitle(StringUtils.getString(R.string.用户协议log))
        // The URL is built by plain concatenation: base, path, language code after lang=, then the
        // platform parameter, with no separator added here.
        f.setUrl(QDApplication.H5Url + "/pages/mine/help/tips?type=3&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam())

        startFragment(f)
    }
}
