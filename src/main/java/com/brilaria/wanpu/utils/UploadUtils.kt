/*
 * Uploads images and files as multipart requests, then hands the server's response, converted to a
 * string, to a caller callback. Most methods show a progress tip first, then dismiss it and show a
 * success or failure toast when the request finishes. For the picker flow, getResultLuanch
 * registers a launcher on a fragment. luanch stores the callback and opens the picker, and
 * onActivityResult uploads the chosen file. resultLaunch and blocks are single shared fields, so
 * the most recently registered fragment and the most recent callback are the ones used.
 */
package com.brilaria.wanpu.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.core.TipDialogHelper
import request.ApiRequest
import com.tamsiree.rxkit.RxFileTool
import com.tamsiree.rxkit.RxPictureTool
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException
import util.StringUtils
import callback.ApiCallback
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.HashMap
import java.util.UUID
import kotlin.jvm.JvmStatic

object UploadUtils {
    /**
     * Assigned only in getResultLuanch. Calling luanch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultLaunch: ActivityResultLauncher<Intent>
    /**
     * Overwritten by every luanch call. It receives the picked bitmap and the response string.
     */
    lateinit var blocks: (Bitmap?, String) -> Unit
    /**
     * Runs when the picker returns. It turns the returned Uri into a file path and a bitmap, then
     * uploads the file.
     */
    @JvmStatic
    private fun onActivityResult(v: Fragment, it: ActivityResult) {

        val intent = it.data

        // A cancelled or failed pick ends here with no tip, toast or callback.
        if (it.resultCode == Activity.RESULT_OK) {


            // This Uri is resolved to a filesystem path so it can be sent as a File part.
            val uri = intent!!.data//该uri是上一个Activity返回的
            // 得到图片的全路径
            val filePath = RxFileTool.getPathFromUri(v.context as Context, uri!!)
            // Decoded from the same intent and passed to blocks together with the response.
            val bitmap = RxPictureTool.getChoosedImage(v.context as Activity, intent);


            // Dismissed in both onError and onSuccess.
            TipDialogHelper.showTip(v.context, StringUtils.getString(R.string.上传中) + "...")
            ApiRequest("/prod-api/aliyun/oss/uploadToQqOSSYun").apply {
                params.put("file", File(filePath), null)
            }.let {
                // Set after the params are filled and before execute, as in every upload method in
                // this object.
                it.isMultipart = true
                it.execute(object : ApiCallback<Any?>() {
                    override fun onError(e: ApiException) {
                        TipDialogHelper.dismissTip()
                        RxToast.warningNotIcon("${StringUtils.getString(R.string.上传失败)}！")

                    }

                    override fun onSuccess(t: Any?) {
                        if (blocks != null) {

                            // Kotlin's toString on a null response yields the text "null", so the
                            // callback still receives a string.
                            blocks?.invoke(bitmap, t.toString())
                        }
                        TipDialogHelper.dismissTip()
                        RxToast.successNotIcon("${StringUtils.getString(R.string.上传成功)}！")
                    }

                })
            }
        }

    }

    /**
     * Encodes the bitmap as PNG at quality 100 in memory. A null bitmap leaves the stream empty,
     * so zero bytes are still uploaded.
     */
    @JvmStatic
    fun upload(context: Context, bitmap: Bitmap?, block: (url: String, size: Long) -> Unit) {
        val bao = ByteArrayOutputStream()
        if (bitmap != null)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao)

        val bytes = bao.toByteArray()


        // A random name per call gives each in-memory upload a distinct "<uuid>.png" file name.
        val s = UUID.randomUUID().toString()

        TipDialogHelper.showTip(context, StringUtils.getString(R.string.上传中) + "...")
        ApiRequest("/prod-api/aliyun/oss/uploadToQqOSSYun").apply {

            params.put("file", bytes, "$s.png", null)
        }.let {
            it.isMultipart = true
            it.execute(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException) {
                    TipDialogHelper.dismissTip()
                    RxToast.warningNotIcon("${StringUtils.getString(R.string.上传失败)}！")

                }

                override fun onSuccess(t: Any?) {

                    TipDialogHelper.dismissTip()
                    RxToast.successNotIcon("${StringUtils.getString(R.string.上传成功)}！")
                    if (block != null) {
                        // The size reported is the PNG byte count. For example, a 2048-byte
                        // encoding gives block(url, 2048).
                        block?.invoke(t.toString(), bytes.size.toLong())
                    }
                }

            })
        }

    }
    /**
     * Sends an existing file unchanged and reports files.length(), which is 0 for a missing file.
     */
    @JvmStatic
    fun uploads(context: Context, files: File, block: (url: String, size: Long) -> Unit) {
        TipDialogHelper.showTip(context, StringUtils.getString(R.string.上传中) + "...")
        ApiRequest("/prod-api/aliyun/oss/uploadToQqOSSYun").apply {
            params.put("file", files, null)
        }.let {
            it.isMultipart = true
            it.execute(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException) {
                    TipDialogHelper.dismissTip()
                    RxToast.warningNotIcon("${StringUtils.getString(R.string.上传失败)}！")

                }

                override fun onSuccess(t: Any?) {

                    TipDialogHelper.dismissTip()
                    RxToast.successNotIcon("${StringUtils.getString(R.string.上传成功)}！")
                    if (block != null) {
                        block?.invoke(t.toString(), files.length())
                    }
                }

            })
        }

    }
    /**
     * Uses a different endpoint and adds extra string fields. It shows no progress tip and no
     * success toast, and the callback gets only the response string.
     */
    @JvmStatic
    fun uploads2(context: Context, files: File, param:HashMap<String,String>,block: (url: String) -> Unit) {
        ApiRequest("/prod-api/aliyun/oss/uploadToQqOSSYunByEf").apply {
            params.put("file", files, null)
            // Every entry of param goes into the same multipart request as the file.
            params.put(param);
        }.let {
            it.isMultipart = true

            it.execute(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException) {
                    TipDialogHelper.dismissTip()
                    RxToast.warningNotIcon("${StringUtils.getString(R.string.上传失败)}！")

                }

                override fun onSuccess(t: Any?) {
                    if (block != null) {
                        block.invoke(t.toString())

                    }
                }

            })
        }

    }

    /**
     * Each call replaces the shared launcher. It returns the object so calls can chain, as in
     * getResultLuanch(f).luanch { ... }.
     */
    @JvmStatic
    fun getResultLuanch(fragment: Fragment): UploadUtils {
        resultLaunch =
            fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onActivityResult(fragment, it) }
        return this
    }

    /**
     * reurn  url
     */
    fun luanch(block: (Bitmap?, String) -> Unit) {
        // Stored before launching so the callback is in place when the result arrives.
        blocks = block
        // The picker's result comes back through the launcher's lambda to onActivityResult.
        resultLaunch.launch(RxPictureTool.getImagePickerIntent());
    }
}
