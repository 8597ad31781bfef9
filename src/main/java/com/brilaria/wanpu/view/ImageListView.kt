/*
 * A grid of image thumbnails that ends in an "add" cell and holds up to maxSize images. Each entry
 * in data is a map with a "url" key, and the last entry stands for the add cell. Tapping that cell
 * calls resultLaunch, and its callback puts the returned string just before that last entry. A
 * cell's close button removes its entry by position. genireLuanch must run before the add cell is
 * tapped, and onMeasure makes the grid tall enough to show every row.
 */
package com.brilaria.wanpu.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SimpleAdapter
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brilaria.wanpu.utils.UploadUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.wanpu.blueX.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * <gridview
 * android:id="@+id/image_gv"
 * android:layout_height="wrap_content"
 * android:scrollbars="none"
 * android:background="@null"
 * android:cacheColorHint="@color/transparent"
 * android:divider="@null"
 * android:fadeScrollbars="true"
 * android:fadingEdge="none"
 * android:fastScrollEnabled="false"
 * android:gravity="center"
 * android:horizontalSpacing="5px"
 * android:listSelector="@color/transparent"
 * android:stretchMode="spacingWidthUniform"
 * android:verticalSpacing="5px"
 * android:layout_width="match_parent"
 * android:numColumns="4" />
 */
class ImageListView(context: Context?, attrs: AttributeSet?) : GridView(context, attrs) {
    /**
     * lateinit, so tapping the add cell before genireLuanch runs throws an uninitialized-property
     * error.
     */
    lateinit var resultLaunch: UploadUtils


    fun genireLuanch(fragment: Fragment) {
        this.resultLaunch = UploadUtils.getResultLuanch(fragment)
    }

    // The last entry is the placeholder for the "add image" cell
    val data: MutableList<Map<String, Any?>> = mutableListOf(mapOf("url" to ""))

    /**
     * Once data holds more than maxSize entries, getCount and onMeasure leave out the add cell.
     */
    var maxSize: Int = 3

    /**
     * Skips the last entry and joins the rest with commas, so two images give "a,b". With only the
     * add entry left, no urls are joined.
     */
    val urls: String
        get() {
            val list = ArrayList<Any?>()
            val data1: MutableList<Map<String, Any?>> =
                data.subList(0, data.size - 1)
            for (map in data1) {
                list.add(map["url"])
            }
            return list.joinToString(",")
        }

    init {
        val from = arrayOf("url")
        val to = intArrayOf(R.id.image)
        adapter = object : SimpleAdapter(context, data, R.layout.view_comm_img_view_item, from, to) {

            private fun onAddClick(view: ImageListView, v: View) {
                view.resultLaunch.luanch { _, s ->
                    view.data.add(view.data.size - 1, mapOf(Pair("url", s)))
                    notifyDataSetChanged()
                }
            }

            private fun onDeleteClick(view: ImageListView, v: View) {
                // getView sets this tag to the cell's position, so the matching entry is removed.
                val i = v.tag as Int
                view.data.removeAt(i)
                notifyDataSetChanged()
            }

            override fun getCount(): Int {
                val size = this@ImageListView.data.size
                // With maxSize 3 and three images plus the add entry, size is 4 and only 3 cells
                // are shown, so no more images can be added.
                return if (size > this@ImageListView.maxSize) size - 1 else size
            }

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup?,
            ): View {
                val v = super.getView(position, convertView, parent) as ViewGroup
                val image = v.findViewById<QMUIRadiusImageView2>(R.id.image)
                val close = v.findViewById<LinearLayout>(R.id.close)
                v.tag = position
                close.tag = position
                close.setOnClickListener { onDeleteClick(this@ImageListView, it) }
                // The last index of data is the add cell. It gets the add click handler and no
                // close button. Image cells clear any click handler left on a reused view.
                if (position == this@ImageListView.data.size - 1) {
                    if (this@ImageListView.data.size > this@ImageListView.maxSize) {
                        v.visibility = View.GONE
                    } else {
                        v.visibility = View.VISIBLE
                    }
                    v.setOnClickListener { onAddClick(this@ImageListView, it) }
                    close.visibility = View.GONE
                    image.tag = 1
                } else {
                    v.setOnClickListener(null)
                    close.visibility = View.VISIBLE
                    image.tag = 0
                }
                return v
            }

            override fun setViewImage(iv: ImageView?, value: String?) {
                if (iv != null) {
                    // The camera drawable shows until Glide has loaded the url, cropped to fill
                    // the cell.
                    Glide.with(context!!)
                        .load(value)
                        .centerCrop()
                        .placeholder(this@ImageListView.context.getDrawable(R.drawable.comm_camera_btn_bg))
                        .into(iv)
                    this@ImageListView.invalidate()
                }
            }
        }
        numColumns = 4
        verticalSpacing = QMUIDisplayHelper.dp2px(context, 5)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Counts cells the same way as getCount.
        val childCount = if (data.size <= maxSize) data.size else data.size - 1
        val childSize = QMUIDisplayHelper.dp2px(context, 71)
        // Rounds up, so 5 cells in 4 columns give 2 rows of 71dp each.
        val row = childCount / numColumns + (if (childCount % numColumns > 0) 1 else 0)
        val calHeight = row * childSize
        // Measures again with an exact height plus padding only when the first pass came out
        // shorter than every row needs.
        if (measuredHeight < calHeight) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(calHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
            )
        }
    }
}
