/*
 * Shows an account settings screen as a list of profile rows built from the cached member profile,
 * and sends each tap to an editor, the avatar picker or the password screen. initData turns the
 * cached profile into row maps at fixed list positions, and both the adapter's getView and the
 * click listener rely on that order. updateUser sends a change and, on success, posts event code
 * 2. messageEvent reacts to code 2 by fetching the profile, caching it, refilling the same list in
 * place and notifying the adapter. onCreateView posts code 2 as well.
 */
package com.brilaria.wanpu.fragment.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.brilaria.wanpu.base.BaseFragment
import com.brilaria.wanpu.fragment.home.HomeFragment
import com.brilaria.wanpu.fragment.login.ForgetFragment
import com.brilaria.wanpu.utils.UploadUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import com.zhouyou.http.exception.ApiException
import annotation.PageAnnotation
import callback.ApiCallback
import app.core.GsonHolder
import app.core.PrefsCache
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import app.event.EventMessage
import request.ApiRequest
import util.StringUtils
import org.greenrobot.eventbus.EventBus

@PageAnnotation
class MySettingFragment : BaseFragment() {

    @BindView(R.id.list_view)
    internal lateinit var listView: ListView

    @BindView(R.id.topbar)
    internal lateinit var mTopBar:QMUITopBarLayout


    override fun onLastFragmentFinish(): Any? {
        return HomeFragment()
    }


    override fun messageEvent(event: EventMessage<*>?) {
        // Only code 2 starts a reload; a null event or any other code is ignored.
        if(event?.code==2
            ){
                        val request = ApiRequest("/prod-api/customerdetail")
                        request.withAuth = true
                        request.execute(object: ApiCallback<Any>(){

                                override fun onSuccess(t: Any?) {
                                    // The response is cast to a string-keyed map and stored under
                                    // "member" before initData runs, so the rows are rebuilt after
                                    // the cache is updated.
                                    PrefsCache.getUserInfoPrefs().putMap("member",t as Map<String, Any>)
                                    if (data != null && adapter != null) {
                                        // The list is cleared and refilled rather than reassigned
                                        // because the adapter was built around this same list
                                        // object; a new list would leave the adapter showing the
                                        // old rows.
                                        data.clear()
                                        data.addAll(initData())
                                        adapter.notifyDataSetChanged()
                                    }
                                    // Posts code 0, the same code onLogout posts after clearing
                                    // the cache.
                                    EventBus.getDefault().post(EventMessage<Int>(0))
                                }

                                // Failures are ignored, so the cache and the list keep their
                                // previous values.
                                override fun onError(e: ApiException) {

                                }

                            })


        }
    }

    @OnClick(R.id.test_java_kotlin_skin)
    fun onLogout() {
        PrefsCache.getUserInfoPrefs().let {
            // The cache is cleared and committed before either event is posted, so handlers of
            // code 100000 or 0 run after the clear.
            it.editor.clear()
            it.editor.commit()
            EventBus.getDefault().post(EventMessage<Int>(100000))
            EventBus.getDefault().post(EventMessage<Int>(0))
        }
    }

    /**
     * Sends the given fields as a JSON body, with authorization. A success toast and a code 2
     * reload follow only when the result equals 1.0; any other result, or an error, shows the
     * failure toast.
     */
    fun updateUser(map:Map<String,Any?>){
        val request = ApiRequest("/prod-api/customer/updatepersonalinfo")
        request.jsonBody = GsonHolder.toJson(map)
        request.withAuth = true
        request.execute(object :ApiCallback<Any>(){
                override fun onError(e: ApiException) {
                    RxToast.warningNotIcon(StringUtils.getString(R.string.修改失败))
                }

                override fun onSuccess(t: Any?) {
                    // t is Any?, so this is equals on the boxed value: a Double 1.0 matches, while
                    // an Int 1 or the string "1" does not.
                    if(t == 1.0){
                        RxToast.successNotIcon(StringUtils.getString(R.string.修改成功))
                        EventBus.getDefault().post(EventMessage<Int>(2))
                    }else{
                        RxToast.warningNotIcon(StringUtils.getString(R.string.修改失败))
                    }
                }

            })



    }

    /**
     * Looks up one field of the cached member profile by key and converts it to text with
     * StringUtils.toText.
     */
    fun getSPValue(name:String):String{
            return StringUtils.toText(PrefsCache.getUserInfoPrefs().getMember()?.get(name))
    }

    /**
     * Builds a fresh list of nine rows in a fixed order, filled from the cached keys image, email,
     * nickname and lastname, mobile, email, county, zipcode and recommondCode, with a last row
     * that has no value. "text", "sub" and "sub1" are shown by the adapter. "type", "typename" and
     * the extra keys travel with the row to the editor. An empty "type" marks a row that the click
     * listener ignores unless it is the last row.
     */
    fun initData():ArrayList<MutableMap<String, Any>> {
        var data: ArrayList<MutableMap<String, Any>> = arrayListOf()

        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.头像),
            "sub" to "",
            "img" to getSPValue("image"),
            "sub1" to StringUtils.getString(R.string.设置头像),
            "type" to "3",
            "typename" to "image",
        )
        )
        data.add(
            mutableMapOf(
                "text" to StringUtils.getString(R.string.账号),
                "sub" to getSPValue("email"),
                "sub1" to "",
                "type" to ""
            ))

        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.昵称),
            "sub" to getSPValue("nickname")+" "+getSPValue("lastname"),
            "sub1" to StringUtils.getString(R.string.设置昵称),
            "type" to "2",
            "typename" to "nickname",
            "nickname" to getSPValue("nickname"),
            "lastname" to getSPValue("lastname"),
        )
        )

        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.手机),
            "sub" to getSPValue("mobile"),
            "sub1" to StringUtils.getString(R.string.绑定手机),
            "type" to "1",
            "typename" to "mobile",
        )
        )

        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.邮箱),
            "sub" to getSPValue("email"),
            "sub1" to StringUtils.getString(R.string.绑定邮箱),
            "type" to "",
        )
        )

        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.城市),
            "sub" to getSPValue("county"),
            "sub1" to StringUtils.getStringR(R.string.请输入,"  "),
            "type" to "4",
            "province" to getSPValue("province"),
            "city" to getSPValue("city"),
            "county" to getSPValue("county")
        )
        )

        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.邮编),
            "sub" to getSPValue("zipcode"),
            "sub1" to StringUtils.getStringR(R.string.请输入,"  "),
            "type" to "5",
            "typename" to "zipcode",
        )
        )

        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.推荐码),
            "sub" to getSPValue("recommondCode"),
            "sub1" to "",
            "type" to "",
        )
        )


        data.add(mutableMapOf(
            "text" to StringUtils.getString(R.string.修改密码),
            "sub" to "",
            "sub1" to "",
            "type" to "",
        )
        )

        return data
    }

    /**
     * Built once, when the fragment is constructed, from whatever profile is cached at that time;
     * later reloads refill this list in place.
     */
    var data = initData()



    /**
     * Assigned in onCreateView; reading it before that throws, as with any lateinit property.
     */
    lateinit var adapter: SimpleAdapter


    override fun onCreateView(): View {
        var view: ViewGroup = LayoutInflater.from(activity).inflate(R.layout.fragment_my_setting, null) as ViewGroup
        ButterKnife.bind(this, view)
        var leftbackTopBar =  mTopBar.addLeftBackImageButton()
        leftbackTopBar.onClick {
            popBackStack()
        }
        mTopBar.setTitle(StringUtils.getString(R.string.账号中心))

        // One avatar view is created per onCreateView and reused by every getView call for row 0.
        // It is 55dp square, center-cropped and clipped to a circle.
        var imagePoto = QMUIRadiusImageView2(getContext())
        imagePoto.id = View.generateViewId()
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        params.height = QMUIDisplayHelper.dp2px(context, 55)
        params.width = QMUIDisplayHelper.dp2px(context, 55)
        imagePoto.scaleType = ImageView.ScaleType.CENTER_CROP
        imagePoto.layoutParams = params
        imagePoto.setCircle(true)

        // Binds "text", "sub" and "sub1" of each row map to the three TextViews of the item
        // layout, then adjusts each row by its position.
        adapter = object : SimpleAdapter(
            context,
            data, R.layout.view_my_setting_view_item, arrayOf("text", "sub", "sub1"),
            intArrayOf(R.id.item_text, R.id.item_sub, R.id.item_sub1)
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                var view = super.getView(position, convertView, parent)

                // mutableMapOf creates a LinkedHashMap, which extends HashMap, so this cast holds
                // for rows from initData.
                var dataMap: HashMap<String?, Any?> = getItem(position) as HashMap<String?, Any?>

                //头像行：把头像图片插到标题后面
                if(position==0 ){
                    var titleRow = view.findViewById<TextView>(R.id.item_text).parent as LinearLayout
                    // The placeholder is set first so the avatar is not blank while Glide loads
                    // the "img" URL.
                    imagePoto.setImageDrawable(resources.getDrawable(R.mipmap.media_test,context?.theme))
                    Glide.with(context!!).load(dataMap.get("img")).centerCrop().placeholder(R.mipmap.media_test).into(imagePoto)
                    // A View can have only one parent, and adding it again while attached throws.
                    // The single shared avatar view is detached from whichever row holds it before it
                    // is re-inserted after the title.
                    if(imagePoto?.parent != null){
                        (imagePoto.parent as ViewGroup).removeView(imagePoto)
                    }
                    titleRow.addView(imagePoto,1)
                    // The avatar row never shows its hint.
                    view.findViewById<TextView>(R.id.item_sub1).text = ""
                }else{
                    // A row with a value hides its hint; an empty one shows it.
                    if (dataMap["sub"]!=null&&""!=dataMap["sub"]){
                        view.findViewById<TextView>(R.id.item_sub1).text = ""
                    }
                }

                // Rows 1, 4 and 7 are the non-last rows with an empty type, the same rows the
                // click listener ignores, so their my_right view is hidden; these positions must
                // change together with initData's order.
                if(position==1||position==4||position==7){
                    view.findViewById<View>(R.id.my_right).visibility = View.GONE
                }
                return view
            }
        }
        listView.adapter = adapter



        listView.divider = null

        var resultLaunch = UploadUtils.getResultLuanch(this)
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            var mutableMap = data.get(position)
            var type = mutableMap["type"]
            // Example: tapping row 4 (email, type "") returns here. Row 8 equals data.size - 1, so
            // it passes despite its empty type and opens the password screen. Row 0 is excluded
            // and goes to the avatar picker.
            if(position>0 && position < data.size-1 &&  StringUtils.isEmpty(type.toString())){
                /** 没有类型的项不可修改*/
                return@OnItemClickListener
            }

            var jumpFragment: BaseFragment? = null
            if (position == 0) {
                // The picked bitmap is shown at once, then the uploaded url is saved with type
                // "3"; a successful save posts code 2, which reloads the list.
                resultLaunch.luanch(){bitmap, url ->
                    imagePoto.setImageBitmap(bitmap)
                    updateUser(mutableMapOf("image" to url,"type" to "3"))
                }
                return@OnItemClickListener
            }else if (position == data.size - 1) {
                jumpFragment = ForgetFragment()
                // Only the last row reaches this branch, opening ForgetFragment with isUpPwd set.
                jumpFragment?.isUpPwd = true
            } else {
                jumpFragment = MyUseSettingFragment()
                // The editor receives the row map itself, with its type, typename and current
                // values such as nickname, lastname, province, city and county.
                jumpFragment?.data = data.get(position)
            }

            this.startFragment(jumpFragment)
        }

        // Posts code 2, the code messageEvent reloads the profile on, so each new view also
        // requests a fresh profile.
        EventBus.getDefault().post(EventMessage<Int>(2))



        return view
    }


}
