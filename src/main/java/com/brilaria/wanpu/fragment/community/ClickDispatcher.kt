/*
 * Turns a click into one of four actions picked by an integer kind: deleting a post, collecting
 * event settings into a map for a callback, showing a help dialog, or refreshing a device list.
 * kind is read on every click, so one instance always takes the same branch. target is only used
 * by the branches that cast it. The settings branch reads many views of the target fragment,
 * clamps one text field in place, and then passes the map to that fragment's resultCallback.
 */
package com.brilaria.wanpu.fragment.community

import android.view.View

import com.brilaria.wanpu.fragment.event.EventSetingFragment
import com.brilaria.wanpu.fragment.my.MyDevicesFragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.wanpu.blueX.R

import util.StringUtils

// Routes a click to one of several handlers, chosen by kind; target is the handler's owner.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * kind picks the branch, and target must be the type that branch casts to, or the cast throws
     * ClassCastException. Any kind above 3 does nothing.
     */
    override fun onClick(view: View) {
        // Negative kinds also match no branch, so the click is ignored.
        when (kind) {
            0 -> (target as CommunityDetailFragment).deletePost()
            1 -> {
                val fragment = target as EventSetingFragment
                fragment.popBackStack()
                val onSave = fragment.resultCallback
                // With no callback set, kind 1 only pops the screen and builds no map.
                if (onSave != null) {
                    // Keep the video duration between 5 and 60
                    val times = StringUtils.asString(fragment.create_times1.text).toIntOrNull() ?: 0
                    if (times < 5) {
                        fragment.create_times1.setText("5")
                    } else if (times > 60) {
                        fragment.create_times1.setText("60")
                    }
                    val map = HashMap<String, Any?>()
                    // The first selected of the three size views wins, checked in the order 1, 2,
                    // 3. When none is selected, the value is an empty string.
                    val photoSize = if (fragment.create_img_size1.isSelected) {
                        "${fragment.create_img_size1.tag}"
                    } else if (fragment.create_img_size2.isSelected) {
                        "${fragment.create_img_size2.tag}"
                    } else if (!fragment.create_img_size3.isSelected) {
                        ""
                    } else {
                        "${fragment.create_img_size3.tag}"
                    }
                    map.put("zpChiCun", photoSize)
                    map.put("zpZhiLiangValue", fragment.create_qut1.tag)
                    map.put("zpDaoJishiValue", fragment.create_retime1.tag)
                    map.put("zpShexiangtouValue", fragment.create_camar1.tag)
                    map.put("zpJianGeValue", fragment.create_interval1.tag)
                    map.put("zpMoshiValue", fragment.photo_model1.tag)
                    // The three video size views follow the same first-selected rule, and the
                    // value stays an empty string when none is selected.
                    var videoSize = ""
                    if (fragment.create_img_size12.isSelected) {
                        videoSize = "${fragment.create_img_size12.tag}"
                    } else if (fragment.create_img_size22.isSelected) {
                        videoSize = "${fragment.create_img_size22.tag}"
                    } else if (fragment.create_img_size32.isSelected) {
                        videoSize = "${fragment.create_img_size32.tag}"
                    }
                    map.put("spChiCun", videoSize)
                    map.put("spZhiLiangValue", fragment.create_qut2.tag)
                    map.put("spDaoJishiValue", fragment.create_retime2.tag)
                    map.put("spShexiangtouValue", fragment.create_camar2.tag)
                    // This is read after the clamp above, so the stored value is the corrected
                    // text rather than the raw input.
                    map.put("spShiChangValue", StringUtils.toText(fragment.create_times1.text))
                    map.put("spMoshiValue", fragment.photo_model2.tag)
                    map.put("xiangKuang", fragment.imagePath)
                    // Switch states are stored as 1 or 0, not as booleans.
                    map.put("keJian", if (fragment.create_swich.isChecked) 1 else 0)
                    map.put("gopro", if (fragment.gopro_swich.isChecked) 1 else 0)
                    map.put("lvJingValue", fragment.create_lj.tag)
                    map.put("meiYanValue", fragment.create_my.tag)
                    map.put("musicName", StringUtils.toText(fragment.music.get("name")))
                    map.put("musicUrl", StringUtils.toText(fragment.music.get("file")))
                    // The map allows null values, so any view whose tag was never set contributes
                    // null here.
                    onSave.invoke(map)
                }
            }
            2 -> {
                // Only the clicked view's context is used here; target is neither cast nor
                // touched.
                val builder = QMUIDialog.MessageDialogBuilder(view.context)
                builder.setTitle(StringUtils.getString(R.string.如何获得分享码))
                builder.setMessage(StringUtils.getString(R.string.创建活动时生成))
                builder.setCanceledOnTouchOutside(true)
                builder.show()
            }
            // Kind 3 is the devices list's refresh button.
            3 -> (target as MyDevicesFragment).flushListFun()
        }
    }
}
