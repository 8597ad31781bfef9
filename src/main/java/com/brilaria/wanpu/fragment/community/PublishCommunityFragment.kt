/*
 * Lets the user write a text post with attached images and publish it. onCreateView inflates the
 * layout, binds the views, and sets up the top bar and the character counter. change keeps the
 * counter in step with the text. clickSubmit checks the text, sends it with the image URLs to the
 * server, and closes the page on success. maxLeng is shared by the counter and the length check.
 */
package com.brilaria.wanpu.fragment.community

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged

import com.brilaria.wanpu.base.BaseFragment
import com.brilaria.wanpu.view.ImageListView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.zhouyou.http.exception.ApiException
import com.wanpu.blueX.R
import app.core.TipDialogHelper
import app.core.GsonHolder
import util.StringUtils
import request.ApiRequest
import callback.ApiCallback
import annotation.PageAnnotation

@PageAnnotation
class PublishCommunityFragment : BaseFragment() {
     /**
      * This character limit is used for both the counter text and the submit check.
      */
     var maxLeng=200;
    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout

    @BindView(R.id.text_size)
    internal lateinit var textSize: TextView



    @BindView(R.id.et_text)
    internal lateinit var etText: EditText

    @BindView(R.id.list_imageView)
    internal lateinit var listImageView: ImageListView

    override fun onCreateView(): View {
        val root = LayoutInflater.from(
            activity
        ).inflate(
            R.layout.fragment_community_publish, null
        ) as ViewGroup
        // This must run before any view field below is used, since the lateinit fields are only
        // assigned by this call.
        ButterKnife.bind(this, root)
        listImageView.genireLuanch(this)

        mTopBar.addLeftBackImageButton().onClick {
            popBackStack()
        }
        mTopBar.setTitle(StringUtils.getString(R.string.发布))
        // The counter starts at zero of the limit, for example "0/200".
        textSize.text ="0/$maxLeng";
        textSize.setTextColor(Color.parseColor("#999999"))
        return root
    }

    @OnClick
    fun clickSubmit(){
       // Whitespace-only text is not empty, so it passes this check.
       if(etText.text.isNullOrEmpty()){
           RxToast.normal(StringUtils.getString(R.string.请输入内容))
           return;
       }
            // Text of exactly maxLeng characters is allowed; with a limit of 200, 201 characters
            // is refused.
            if(etText.text.length>maxLeng){
                RxToast.normal(StringUtils.getString(R.string.内容超限))
                return;
            }
        // The tip is dismissed in both callbacks below, so it closes on success and on failure.
        TipDialogHelper.showTip(context,StringUtils.getStringR(R.string.发布中, "..."))
        val conn = ApiRequest("/prod-api/contact/add")
        conn.isJson=true
        conn.withAuth=true
        // The body holds the text under title and the image list's URLs under img.
        conn.jsonBody = GsonHolder.toJson(mapOf(
            "title" to etText.text.toString(),"img" to listImageView.urls
        ))
        conn.execute(object :ApiCallback<Any>(){
            override fun onError(e: ApiException) {
                TipDialogHelper.dismissTip()
                RxToast.showToast(e.message)
            }

            override fun onSuccess(t: Any?) {
                TipDialogHelper.dismissTip()
                popBackStack()
                RxToast.successNotIcon(StringUtils.getStringR(R.string.发布成功, "！"))
            }
        })
    }

    @OnTextChanged
    fun change(){
        // The color is reset on every change, so it turns back from red once the length drops to
        // the limit or below. At 201 of 200, the counter reads "201/200" in red.
        textSize.setTextColor(Color.parseColor("#999999"))
        textSize.text = "${etText.text.length}/$maxLeng"
        if(etText.text.length>maxLeng){
            textSize.setTextColor(Color.RED)
        }
    }
}
