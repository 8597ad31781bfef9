/*
 * Shows each plan map as a list row through SimpleAdapter, while the selected row index lives in
 * the owning fragment's defItem rather than in the adapter. Choosing a row writes that index,
 * reloads the fragment's web content and redraws the rows.
 */
package com.brilaria.wanpu.fragment.my

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SimpleAdapter

import com.wanpu.blueX.R

class VipBuyAdapter(
    list: MutableList<Map<String, Any>>,
    private val fragment: VipBuyFragment,
    context: Context?,
    strings: Array<String>,
    ints: IntArray
) :
    SimpleAdapter(context, list, R.layout.view_my_vip_list_item, strings, ints) {
    fun getData(): Map<String, Any> {
        return getItem(fragment.defItem) as Map<String, Any>
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getView(position, convertView, parent)
        val listViewItem = view.findViewById<LinearLayout>(R.id.list_view_item)
        if (listViewItem != null) {
            // This is recomputed on every bind, so a recycled convertView never keeps an old row's
            // selected state.
            listViewItem.isSelected = position == fragment.defItem
        }
        return view
    }

    /**
     * This runs from the sheet's item-click listener, with the tapped row position as pos.
     */
    fun setDefSelect(pos: Int) {
        fragment.defItem = pos
        fragment.getContent()
        notifyDataSetChanged()
    }
}
