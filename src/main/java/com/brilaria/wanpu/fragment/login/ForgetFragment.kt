/*
 * Lets the user reset a password through an emailed verification code, or update it when isUpPwd
 * is set, which also changes the title and the screen opened after this one. getMsg requests the
 * code and, on success, sendSeccess starts a Timer whose background task lowers the shared time
 * counter each second and posts to a main-looper Handler that redraws the label. The time field
 * also works as a lock: it is 60 only when no request or countdown is active. onForget checks all
 * four fields, then submits email, password and code together.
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
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import http.HttpRequest
import com.brilaria.wanpu.base.BaseFragment
import com.brilaria.wanpu.fragment.home.HomeFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException
import annotation.PageAnnotation
import app.core.TipDialogHelper
import util.StringUtils
import callback.ApiCallback
import java.util.Timer
import java.util.TimerTask

@PageAnnotation
class ForgetFragment : BaseFragment() {

    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout
    /**
     * Shows either the resend countdown or the retry text, and its color shows whether it is still
     * waiting.
     */
    @BindView(R.id.iv_text)
    internal lateinit var iv_text: TextView
    @OnClick
    fun iv_clear(view: View?) {
        et_phone.setText("")
    }
    @BindView(R.id.et_msg)
    internal lateinit var et_msg: EditText
    @BindView(R.id.et_password)
    internal lateinit var et_password: EditText
    @BindView(R.id.et_password2)
    internal lateinit var et_password2: EditText
    @BindView(R.id.et_phone)
    internal lateinit var et_phone: EditText

    /**
     * Seconds left in the resend countdown. It is 60 when idle, and any lower value blocks getMsg.
     * It goes back to 60 when a request fails, before the countdown starts and after it ends.
     */
    var time =60
    var isUpPwd =false
    var timer = Timer()
    /**
     * Bound to the main looper because the timer task runs on its own thread and cannot touch
     * views. It reads time when the message is handled, not when it is posted.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {

            // Reached after the final tick takes time from 1 to 0, so the label offers a retry in
            // the link color.
            if (time==0){
                iv_text.text= StringUtils.getString(R.string.重新获取)
                iv_text.setTextColor(resources.getColor(R.color.app_link_color,context?.theme))
            }else{
                iv_text.text="$time S"
            }
        }
    }
    override fun onCreateView(): View {
        val inflate = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_login_forget, null) as ViewGroup
        ButterKnife.bind(this, inflate)

        val addLeftBackImageButton = mTopBar.addLeftBackImageButton()
        addLeftBackImageButton.onClick {
            popBackStack()
        }
        // isUpPwd is read here only once, so it must be set before the view is created to change
        // the title.
        mTopBar.setTitle(StringUtils.getString(if (isUpPwd)R.string.更新密码 else R.string.找回密码))
        return inflate
    }

    override fun onLastFragmentFinish(): Any? {
        // Picks the screen to open when this is the last fragment: home after an update, login
        // after a reset.
        return if (isUpPwd) HomeFragment() else  LoginFragment()
    }

    @OnClick
     fun getMsg(view:View?) {
        // Only a non-empty value that contains @ is accepted as an email.
        if (et_phone.text!=null&&et_phone.text.isNotEmpty()
            &&et_phone.text.contains("@")) {
            // A value below 60 means a request or countdown is already running
            if (time <60)return
            // Dropping to 59 marks the request as pending, so taps during the network call are
            // ignored.
            time--
            TipDialogHelper.showTip(context,StringUtils.getStringR(R.string.发送中,"..."))
            HttpRequest("/prod-api/sendemailcode")
                    .apply { params.put(mapOf("email" to et_phone.text.toString())) }
                    .execute(object :ApiCallback<Any>(){
                        override fun onError(e: ApiException) {
                            // Restores the idle value so the user can try again at once.
                            time =60
                            TipDialogHelper.dismissTip()
                            RxToast.showToast(e.message)
                        }

                        override fun onSuccess(t: Any?) {
                            TipDialogHelper.dismissTip()
                            // Set back to 60 because sendSeccess counts down from this value.
                            time =60
                            RxToast.successNotIcon(StringUtils.getStringR(R.string.发送成功,"！"))
                            sendSeccess()
                        }

                    })
        }else RxToast.normal(StringUtils.getString(R.string.请输入正确的邮箱))
    }

    @OnClick
    fun onForget(view: View?){
        // An empty field stops the submit with its own toast. The fields are checked in this
        // order: email, code, password, confirmation.
        if (et_phone.text!=null&&et_phone.text.isNotEmpty()){}
        else return RxToast.normal(StringUtils.getString(R.string.请输入正确的邮箱))
        if (et_msg.text!=null&&et_msg.text.isNotEmpty()){}
        else return RxToast.normal(StringUtils.getString(R.string.请输入正确验证码))
        if (et_password.text!=null&&et_password.text.isNotEmpty()){}
        else return RxToast.normal(StringUtils.getString(R.string.请输入密码))
        if (et_password2.text!=null&&et_password2.text.isNotEmpty()){}
        else return RxToast.normal(StringUtils.getString(R.string.请再次输入密码))

        if (et_password2.text.toString()!=et_password.text.toString())
            return RxToast.normal(StringUtils.getString(R.string.两次密码不一致))

        TipDialogHelper.showTip(context,StringUtils.getStringR(R.string.提交中,"..."))
        HttpRequest("/prod-api/forgetpwd/update")
                .apply { params.put(mapOf("email" to et_phone.text.toString(),
                        "password" to et_password.text.toString(),
                        "code" to et_msg.text.toString())) }
                .execute(object :ApiCallback<Any>(){
                    override fun onError(e: ApiException) {
                        TipDialogHelper.dismissTip()
                        RxToast.warningNotIcon(StringUtils.getStringR(R.string.提交失败,"！"))

                    }

                    override fun onSuccess(t: Any?) {
                        TipDialogHelper.dismissTip()
                        // Only a result equal to the Double 1.0 counts as success. Any other
                        // value, including null, shows the failure toast.
                        if (t==1.0){
                            popBackStack()
                            RxToast.successNotIcon(StringUtils.getStringR(R.string.提交成功,
                                    StringUtils.getStringR(R.string.请登录,"！")))

                        }else
                            RxToast.warningNotIcon(StringUtils.getStringR(R.string.提交失败,"！"))

                    }

                })

    }

    // Counts down once per second until the code may be requested again
     fun sendSeccess(){
        // A new Timer is created each time because a cancelled Timer rejects further schedule
        // calls.
        timer = Timer()
        iv_text.setTextColor(resources.getColor(R.color.app_btn_color_bg2,context?.theme))
        timer.schedule(object :TimerTask(){
            override fun run() {
                // This is a post-decrement. With time at 60, the first tick posts 59, and at 1 it
                // posts 0. The next tick sees 0 and drops time to -1, then the else branch
                // restores 60 and stops the timer.
                if (time-->0){
                    handler.sendEmptyMessage(0)
                }else{
                    time =60
                    timer.cancel()
                }

            }

        },0,1000)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the background task so it no longer posts to the handler after the fragment is
        // destroyed.
        timer.cancel()
    }


}
