/*
 * Drives an email registration screen: the code button checks that the email is free, asks the
 * server to send a code, then runs a 60-second countdown, and the register button validates the
 * form and posts it. The shared counter time gates these steps: 60 means idle, and any lower value
 * blocks a new code request until the countdown puts it back. The countdown ticks on a Timer
 * thread and hands each tick to a main-looper Handler, which is the only code that updates the
 * code button's text. Network results arrive through ApiCallback objects, whose onSuccess branches
 * compare the untyped result with Double values.
 */
package com.brilaria.wanpu.fragment.login

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import request.ApiRequest
import http.HttpRequest

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.brilaria.wanpu.QDApplication
import com.brilaria.wanpu.base.BaseFragment
import com.brilaria.wanpu.fragment.WebViewFragment
import com.brilaria.wanpu.view.HookCheckBox
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException

import app.core.GsonHolder
import app.core.PrefsCache
import app.core.TipDialogHelper

import annotation.PageAnnotation

import util.StringUtils

import callback.ApiCallback

import java.util.Timer
import java.util.TimerTask

@PageAnnotation
class RegisterFragment : BaseFragment() {

    @BindView(R.id.et_phone)
    internal lateinit var et_phone: EditText

    @BindView(R.id.et_msg)
    internal lateinit var et_msg: EditText

    @BindView(R.id.et_password)
    internal lateinit var et_password: EditText

    @BindView(R.id.et_password2)
    internal lateinit var et_password2: EditText

    @BindView(R.id.et_recommend)
    internal lateinit var et_recommend: EditText

    @BindView(R.id.mTopBar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.iv_text)
    internal lateinit var iv_text: TextView

    @BindView(R.id.check)
    internal lateinit var check: HookCheckBox

    /**
     * Holds 60 when idle; getMsg drops it to 59 before any request so repeated taps are ignored,
     * both request callbacks reset it to 60, and the countdown counts it down and restores 60
     * after reaching zero.
     */
    var time = 60

    var timer = Timer()
    /**
     * Uses the main looper because the TimerTask ticks on a background thread; the message content
     * is ignored and only the current time is read, e.g. time 42 shows "42 S" and time 0 shows the
     * retry text in link color.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (time == 0) {
                iv_text.text = StringUtils.getString(R.string.重新获取)
                iv_text.setTextColor(resources.getColor(R.color.app_link_color, context?.theme))
            } else {
                iv_text.text = time.toString() + " S"
            }
        }
    }

    /**
     * 校验邮箱
     */
    fun checkEmail() {
        val request = HttpRequest("/prod-api/checkEmailExist")
        request.params.put(mapOf("email" to et_phone.text.toString()))
        request.execute(object : ApiCallback<Any>() {
                override fun onError(e: ApiException) {
                    // Returns the gate to idle so the code button works again after a failed
                    // check.
                    time = 60
                    RxToast.showToast(e.message)
                }

                override fun onSuccess(data: Any?) {
                    time = 60
                    // data is Any?, so == uses equals: only a Double 0.0 or 1.0 matches, and a
                    // result parsed as an Int would match neither branch, leaving nothing shown.
                    if (data == 0.0) {
                        send()
                    }

                    if (data == 1.0) {
                        RxToast.showToast(StringUtils.getString(R.string.邮箱已注册))
                    }
                }
            })
    }

    @OnClick(R.id.btn)
    fun onRegister(view: View?) {
        // Checks run in order and the first failure shows its toast and stops: email, code,
        // password, confirmation, equality of the two passwords, then the agreement checkbox.
        if (et_phone.text == null || et_phone.text.isEmpty()) {
            RxToast.normal(StringUtils.getString(R.string.请输入正确的邮箱))
            return
        }
        if (et_msg.text == null || et_msg.text.isEmpty()) {
            RxToast.normal(StringUtils.getString(R.string.请输入正确验证码))
            return
        }
        if (et_password.text == null || et_password.text.isEmpty()) {
            RxToast.normal(StringUtils.getString(R.string.请输入密码))
            return
        }
        if (et_password2.text == null || et_password2.text.isEmpty()) {
            RxToast.normal(StringUtils.getString(R.string.请再次输入密码))
            return
        }
        if (et_password2.text.toString() != et_password.text.toString()) {
            RxToast.normal(StringUtils.getString(R.string.两次密码不一致))
            return
        }
        if (!check.isChecked) {
            RxToast.normal(StringUtils.getString(R.string.请阅读并同意隐私协议))
            return
        }
        TipDialogHelper.showTip(context, StringUtils.getStringR(R.string.注册中, "..."))
        val request = ApiRequest("/prod-api/register")
        // et_phone's text is sent as the email, and an empty referral field is sent as an empty
        // string rather than left out.
        request.jsonBody = GsonHolder.toJson(
            mapOf(
                "email" to et_phone.text.toString(),
                "password" to et_password.text.toString(),
                "code" to et_msg.text.toString(),
                "recommendCode" to et_recommend.text.toString()
            )
        )
        request.execute(object : ApiCallback<Any>() {
                override fun onError(e: ApiException) {
                    TipDialogHelper.dismissTip()
                    RxToast.warningNotIcon(StringUtils.getStringR(R.string.注册失败, "！"))
                }

                override fun onSuccess(data: Any?) {
                    TipDialogHelper.dismissTip()
                    // Only a Double 1.0 counts as success; the page is popped before the success
                    // toast, and any other value shows the failure toast.
                    if (data == 1.0) {
                        popBackStack()
                        RxToast.successNotIcon(StringUtils.getString(R.string.注册成功))
                    } else {
                        RxToast.warningNotIcon(StringUtils.getStringR(R.string.注册失败, "！"))
                    }
                }
            })
    }

    fun send() {
        TipDialogHelper.showTip(context, StringUtils.getStringR(R.string.发送中, "..."))
        val request = HttpRequest("/prod-api/sendemailcode")
        request.params.put(mapOf("email" to et_phone.text.toString()))
        request.execute(object : ApiCallback<Any>() {
                override fun onError(e: ApiException) {
                    time = 60
                    TipDialogHelper.dismissTip()
                    RxToast.showToast(e.message)
                }

                override fun onSuccess(data: Any?) {
                    time = 60
                    TipDialogHelper.dismissTip()
                    // The countdown starts only after the server reports that the code was sent.
                    sendSeccess()
                    RxToast.successNotIcon(StringUtils.getStringR(R.string.发送成功, "！"))
                }
            })
    }

    @OnClick(R.id.iv_text)
    fun getMsg(view: View?) {
        if (et_phone.text == null || et_phone.text.isEmpty() || !et_phone.text.contains("@")) {
            RxToast.normal(StringUtils.getString(R.string.请输入正确的邮箱))
            return
        }
        // A countdown is running while time is below 60
        if (time < 60) {
            return
        }
        // Takes the gate before the asynchronous check, so a second tap while checkEmail is
        // pending returns early.
        time--
        checkEmail()
    }

    @OnClick(R.id.iv_clear)
    fun iv_clear(view: View?) {
        et_phone.setText("")
    }

    override fun onCreateView(): View {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.fragment_login_register, null) as ViewGroup
        // Binding must run before mTopBar is used, since the lateinit view fields are unset until
        // then.
        ButterKnife.bind(this, view)
        mTopBar.addLeftBackImageButton().onClick { popBackStack() }
        mTopBar.setTitle(StringUtils.getString(R.string.注册))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread so no further ticks post to the handler once the fragment is
        // destroyed.
        timer.cancel()
    }

    override fun onLastFragmentFinish(): Any? {
        return LoginFragment()
    }

    fun sendSeccess() {
        // A fresh Timer is needed because a cancelled java.util.Timer throws IllegalStateException
        // on schedule.
        timer = Timer()
        iv_text.setTextColor(resources.getColor(R.color.app_btn_color_bg2, context?.theme))
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Post-decrement trace: starting at 60, the first tick (run immediately) shows "59
                // S", the sixtieth shows the retry text at 0, and the sixty-first finds 0, leaves
                // -1, then resets to 60 and cancels, so new code requests stay blocked until that
                // last tick.
                if (time-- > 0) {
                    handler.sendEmptyMessage(0)
                } else {
                    time = 60
                    timer.cancel()
                }
            }
        }, 0, 1000)
    }


    @OnClick(R.id.userAgreement)
    fun userAgreement(view: View?) {
        val fragment = WebViewFragment()
        fragment.title = StringUtils.getString(R.string.用户协议log)
        // The page URL joins the H5 base, the help path with type=3, the stored language code and
        // the platform parameter.
        fragment.url = QDApplication.H5Url + "/pages/mine/help/tips?type=3&lang=" + PrefsCache.getLanguageCode() + PrefsCache.getPlatformParam()
        startFragment(fragment)
    }
}
