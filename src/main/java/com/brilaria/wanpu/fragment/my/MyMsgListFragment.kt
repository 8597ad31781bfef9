/*
 * Lists messages or notices from the server and opens `MyMsgDetailFragment` for a tapped row.
 * `messagetype` (0 for messages, 1 for notices) picks the endpoint, page title, response shape and
 * row keys, and must be set before `onCreateView`. `onCreateView` binds the views and calls
 * `loadData`; on success `loadData` passes the rows to `showList`, which builds the adapter and
 * the click handling. Each tapped row map is handed unchanged to the detail fragment, together
 * with `messagetype`.
 */
package com.brilaria.wanpu.fragment.my

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import annotation.PageAnnotation
import butterknife.BindView
import butterknife.ButterKnife

import callback.ApiCallback
import com.brilaria.wanpu.base.BaseFragment
import com.brilaria.wanpu.fragment.home.HomeFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException
import http.HttpRequest
import util.StringUtils

@PageAnnotation
class MyMsgListFragment: BaseFragment() {

    @BindView(R.id.topbar)
    internal lateinit var mTopBar: QMUITopBarLayout

    lateinit var adapter: SimpleAdapter
    @BindView(R.id.listview)
    internal lateinit var listView: ListView
    var messagetype = 0;

    /**
     * The empty state is shown before the request, and `hideEmpty` runs on both success and error,
     * so it is cleared either way.
     */
    fun loadData(root: View){
        showEmpty(root)
        var url = "/prod-api/querymessages"
        if (messagetype == 1) {
            url = "/prod-api/notice/list"
        }
        val request = HttpRequest(url)
        request.hasLoading = true
        request.withAuth = true
        request.execute(object : ApiCallback<Any>() {
            override fun onSuccess(list: Any) {

                // The notice endpoint returns the row list directly, while the message endpoint
                // wraps it in a map under `"list"`.
                if (messagetype == 1) {
                    showList(list as List<Any>)
                } else {
                    var listAny = list as Map<*,*>;
                    showList(listAny["list"] as List<Any>)
                }


                hideEmpty()
            }
            override fun onError(e: ApiException?) {
                hideEmpty()
            }
        })
    }

    override fun onCreateView(): View {
        val root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_msglist, null) as ViewGroup


        ButterKnife.bind(this, root)

        mTopBar.addLeftBackImageButton().onClick {
            popBackStack()
        }

        // 标题
        if (messagetype == 1) {
            mTopBar.setTitle(StringUtils.getString(R.string.通知列表))
        } else {
            mTopBar.setTitle(StringUtils.getString(R.string.消息列表))
        }

        loadData(root)

        return root

    }



    override fun onLastFragmentFinish(): Any? {
        return HomeFragment()
    }


     /**
      * Binds `title` (or `noticeTitle` for notices) to `item_text`, and `createTime` to
      * `item_sub1`; `getView` then overwrites `item_sub1`.
      */
     fun showList(list: List<Any>) {
         var fromto = arrayOf("title", "createTime");
         if (messagetype == 1) {
             fromto = arrayOf("noticeTitle", "createTime");
         }
        // `SimpleAdapter` needs the rows as string-keyed maps, so each element of the response
        // list must be such a map.
        adapter = object : SimpleAdapter(context, list as MutableList<MutableMap<String, Any>>?, R.layout.view_my_msglist_view_item,
            fromto,
            intArrayOf(R.id.item_text, R.id.item_sub1)
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = super.getView(position, convertView, parent)

                var item = getItem(position);

                var map = item as Map<String,Any>

                var createTime = StringUtils.toText(map.get("createTime"))

                // Only the second space-separated part is shown; for example, `"A B"` shows `"B"`.
                var timearr = createTime.split(" ")

                var time = timearr[1]

                val sub1 = view.findViewById<TextView>(R.id.item_sub1)

                sub1.text = time

                // The read flag is `isRead` for messages and `status` for notices. `"1"` tints the
                // icon gray, and any other value, including a missing one, tints it red.
                var isRead = StringUtils.asString(map.get("isRead"))

                if (messagetype == 1) {
                    isRead = StringUtils.asString(map.get("status"))
                }


                if (isRead == "1") {
                    (view.findViewById(R.id.item_img) as TextView).compoundDrawableTintList = ColorStateList.valueOf(Color.GRAY)
                } else {
                    (view.findViewById(R.id.item_img) as TextView).compoundDrawableTintList = ColorStateList.valueOf(Color.RED)
                }

                return view
            }

        }



        listView.adapter = adapter

        listView.divider = null

        // The tapped row's map becomes the detail fragment's `item`, so it must carry the keys
        // that fragment reads (`id`/`content` or `noticeId`/`noticeContent`).
        listView.setOnItemClickListener { parent, view, position, id ->

            var item = adapter.getItem(position);
            var fragment = MyMsgDetailFragment()
            fragment.item = item as Map<String, Any>

            fragment.messagetype = messagetype
            startFragment(fragment)
        }

        adapter.notifyDataSetChanged()
    }

}
