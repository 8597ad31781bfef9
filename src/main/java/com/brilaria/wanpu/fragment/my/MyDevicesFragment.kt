/*
 * Manages a Bluetooth device screen with two lists. data1 holds devices saved in user prefs, and
 * each row may carry a status: 1 means connected, 2 means seen by the current scan, and anything
 * else is shown as offline. data2 holds scanned devices whose address is not in data1.
 * onCreateView loads data1, registers scanResultBroadcastReceiver and builds both adapters. The
 * receiver's scan, connect-success and GATT-disconnect branches change the rows and the shared
 * DeviceInfo state, then call updateDataList to resize and redraw. connect and disConnect record
 * their target in the companion device map, which the receiver reads later to find the affected
 * row. onDestroy saves data1 back to prefs and unregisters the receiver.
 */
package com.brilaria.wanpu.fragment.my

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife

import cn.songhaiqing.walle.ble.service.WalleBleService

import device.DeviceInfo
import ble.DisconnectTask
import ble.ServiceUtils
import com.brilaria.wanpu.base.BaseFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tamsiree.rxkit.view.RxToast
import com.wanpu.blueX.R
import config.BleConfig
import app.core.PrefsCache
import app.core.TipDialogHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import app.event.EventMessage
import annotation.PageAnnotation
import scan.BleScanResult
import util.StringUtils
import org.greenrobot.eventbus.EventBus

@PageAnnotation
class MyDevicesFragment : BaseFragment() {

    @BindView(R.id.listView2)
    internal lateinit var listView2: ListView

    @BindView(R.id.listView1)
    internal lateinit var listView1: ListView

    @BindView(R.id.flushList)
    internal lateinit var flushList: LinearLayout
    /**
     * Built once by the first flushListFun call and reused on every later tap.
     */
    var buildAlert: AlertDialog.Builder? = null

    /**
     * Each row has keys name, address and an optional status. The SimpleAdapter keeps a reference
     * to this exact list, so it is changed in place and never replaced.
     */
    val data1: ArrayList<HashMap<String, Any>?> = ArrayList()
    /**
     * Rows here only carry name and address, never a status.
     */
    val data2: ArrayList<HashMap<String, Any>?> = ArrayList()
    var isSelect = false

    @BindView(R.id.mTopBar)
    internal lateinit var mTopBar: QMUITopBarLayout

    override fun onCreateView(): View {
        val nowView = LayoutInflater.from(activity).inflate(R.layout.fragment_my_devices, null) as ViewGroup

        // Binds the @BindView fields, so every lateinit view used below depends on this call
        // running first.
        ButterKnife.bind(this, nowView)

        (PrefsCache.getUserInfoPrefs().get("devices", arrayListOf<Any>()) as ArrayList<*>?)
            ?.forEach {
                // Each saved entry is read as a map, and only its name and address are copied into
                // a new row. A status saved by onDestroy is not restored, so only the deviceKey
                // match below decides a starting status.
                val map = it as Map<String, Any>
                data1.add(hashMapOf("name" to StringUtils.asString(map["name"]), "address" to StringUtils.asString(map["address"])))
                if (StringUtils.asString(map["address"]) == DeviceInfo.deviceKey) {
                    // Only the device whose address matches DeviceInfo.deviceKey starts as connected
                    // (status 1).
                    data1[data1.size - 1]?.put("status", 1)
                }

            }

        // getDefaultAdapter returns null on hardware without Bluetooth, and in that case the
        // enable prompt is skipped.
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
//判断蓝牙是否开启
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled) {
// 蓝牙未开启
            activity?.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 12345)
        }

        // Actions with no branch in onReceive, such as services-discovered, are still delivered
        // but do nothing.
        val filter = IntentFilter()
        filter.addAction("cn.songhaiqing.walle.ble.ACTION_SCAN_RESULT")
        filter.addAction("cn.songhaiqing.walle.ble.ACTION_SCAN_TIMEOUT")
        filter.addAction("cn.songhaiqing.walle.ble.ACTION_CONNECTED_SUCCESS")
        filter.addAction("cn.songhaiqing.walle.ble.ACTION_GATT_DISCONNECTED")
        filter.addAction("cn.songhaiqing.walle.ble.ACTION_DEVICE_RESULT")
        filter.addAction("cn.songhaiqing.walle.ble.ACTION_SERVICES_DISCOVERED_DONE")
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        //注册BoradcastReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // 适配 Android 13 的广播接受者
            // From API 33 a registration must state whether it is exported. RECEIVER_NOT_EXPORTED
            // blocks broadcasts from other apps, but protected system broadcasts like
            // ACTION_STATE_CHANGED still arrive.
            context!!.registerReceiver(
                scanResultBroadcastReceiver, filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context!!.registerReceiver(scanResultBroadcastReceiver, filter)
        }
        // These are global settings written every time the view is created, so any other reader of
        // BleConfig sees these values afterwards.
        BleConfig.maxRetryCount = 100
        BleConfig.maxDeviceCount = 100
        BleConfig.scanTimeoutMs = 60_000


        mTopBar.addLeftBackImageButton().onClick {
            popBackStack()
        }
        mTopBar.setTitle(StringUtils.getString(R.string.我的设备))
        // Opens the confirm dialog that drops offline rows and starts a new scan.
        flushList.setOnClickListener { flushListFun() }

        val context = this.context
        // SimpleAdapter binds name to item_text and status to item_sub. getView then overwrites
        // the item_sub text for every status, so the raw number is never shown.
        val adapter1: ListAdapter = object : SimpleAdapter(
            context, data1, R.layout.view_my_devices_view_item, arrayOf("name", "status"), intArrayOf(
                R.id.item_text,
                R.id.item_sub,
            )
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

                val nowView: View = super.getView(position, convertView, parent)

                val item = getItem(position)
                val data = item as HashMap<String, Any?>

                // Status is matched by equality with Int values. A missing key, or a value of
                // another type, falls through to the offline styling.
                if (data["status"] == 1) {
                    nowView.findViewById<TextView>(R.id.item_text).compoundDrawableTintList = ColorStateList.valueOf(Color.WHITE)
                    nowView.findViewById<TextView>(R.id.item_sub).compoundDrawableTintList = ColorStateList.valueOf(Color.WHITE)
                    nowView.findViewById<TextView>(R.id.item_sub).text = StringUtils.getString(R.string.已连接)
                    nowView.findViewById<TextView>(R.id.item_text).setTextColor(Color.WHITE)
                    nowView.findViewById<TextView>(R.id.item_sub).setTextColor(Color.WHITE)
                    nowView.findViewById<LinearLayout>(R.id.item_bg).backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.app_color_main, this@MyDevicesFragment.context?.theme))
                } else {
                    if (data["status"] == 2) {
                        nowView.findViewById<TextView>(R.id.item_text).compoundDrawableTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.app_color_main, this@MyDevicesFragment.context?.theme))
                        nowView.findViewById<TextView>(R.id.item_sub).compoundDrawableTintList =
                            ColorStateList.valueOf(Color.parseColor("#00C292"))
                        nowView.findViewById<TextView>(R.id.item_sub).text = StringUtils.getString(R.string.附近)
                    } else {
                        nowView.findViewById<TextView>(R.id.item_text).compoundDrawableTintList =
                            ColorStateList.valueOf(Color.parseColor("#999999"))
                        nowView.findViewById<TextView>(R.id.item_sub).compoundDrawableTintList =
                            ColorStateList.valueOf(Color.parseColor("#999999"))
                        nowView.findViewById<TextView>(R.id.item_sub).text = StringUtils.getString(R.string.离线)
                    }
                    // These lines are shared by the in-range and offline cases. They reset colours
                    // and the background that a recycled convertView may still carry from a
                    // connected row.
                    nowView.findViewById<TextView>(R.id.item_text)
                        .setTextColor(resources.getColor(R.color.app_my_list_color, this@MyDevicesFragment.context?.theme))
                    nowView.findViewById<TextView>(R.id.item_sub).setTextColor(Color.parseColor("#666666"))
                    nowView.findViewById<LinearLayout>(R.id.item_bg).backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                }

                return nowView
            }
        }

        listView1.adapter = adapter1
        listView1.divider = null  //去掉线
        // Sizes the list to 67 dp per row so every row is laid out. For example, 3 rows give
        // dp2px(201), and an empty list gets height 0.
        listView1.layoutParams.height = QMUIDisplayHelper.dp2px(context, data1.size * 67)
        // Status is compared as text. Tapping an in-range row connects, tapping a connected row
        // disconnects, and tapping an offline row does nothing.
        listView1.setOnItemClickListener { _, _, position, _ ->
            val datas = data1[position]
            if (StringUtils.asString(datas?.get("status")) == "2") {
                connect(datas)
            } else if (StringUtils.asString(datas?.get("status")) == "1") {
                disConnect(datas)
            }
        }
        // Uses the same row layout, but data2 rows have no status, so getView hides item_sub.
        val adapter2: ListAdapter = object : SimpleAdapter(
            context,
            data2,
            R.layout.view_my_devices_view_item,
            arrayOf("name", "status"),
            intArrayOf(R.id.item_text, R.id.item_sub)
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // Every styled property is set on every call, so recycled views never keep stale
                // styling.
                val v = super.getView(position, convertView, parent)
                val item = getItem(position)
                val data = item as Map<String, Any?>

                val img =
                    v.findViewById<TextView>(R.id.item_text)
                img.compoundDrawableTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.app_color_main, this@MyDevicesFragment.context?.theme))

                run {
                    val imgSelector =
                        v.findViewById<TextView>(R.id.item_sub)
                    imgSelector.visibility = View.GONE
                    v.findViewById<TextView>(R.id.item_text)
                        .setTextColor(resources.getColor(R.color.app_my_list_color, this@MyDevicesFragment.context?.theme))
                    v.findViewById<LinearLayout>(R.id.item_bg)
                        .backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                }
                return v
            }
        }
        listView2.adapter = adapter2
        listView2.divider = null  //去掉线
        listView2.layoutParams.height = QMUIDisplayHelper.dp2px(context, data2.size * 67)

        // Rows here are never connected, so a tap can only start a connection.
        listView2.setOnItemClickListener { _, _, position, _ ->
            connect(data2[position])
        }


        return nowView
    }

    /*开始搜索*/
    fun startScan() {
        // No rescan while DeviceInfo.state is 2 (connected). connect sets it to 1, and disConnect
        // or a lost link sets it to 0.
        if (2 != DeviceInfo.state) {
            // Stops any running scan before restarting it with the name filter array.
            DeviceInfo.stopScan(getContext())
            val devices = arrayOf("ELKK")
            DeviceInfo.startScan(getContext(), devices)
            // Repeats the same scan request one second later. Handler() binds to the calling
            // thread's Looper, so callers must run on a thread that has one, such as the main
            // thread.
            Handler().postDelayed({ DeviceInfo.startScan(getContext(), devices) }, 1000)
        }
    }

    /**
     * *点击查看刷新键
     * */
    fun flushListFun() {
        // The positive action reads the data1 and data2 fields when it runs, not when the dialog
        // is built, so reusing the builder sees the current rows.
        if (buildAlert == null) {
            buildAlert = with(this.context) {
                this?.let {
                    AlertDialog.Builder(it)
                        .setCancelable(true)
                        .setTitle(R.string.提示)
                        .setMessage(StringUtils.getString(R.string.是否清空未连接设备))
                        .setPositiveButton(
                            R.string.确定,
                            { dialogInterface, i ->
                                val forRemoves: MutableList<HashMap<String, Any>?> = ArrayList()
                                // Marks every row whose status is neither 1 nor 2 for removal,
                                // including null rows and rows with no status. For example,
                                // statuses [1, 0, 2, missing] remove the 0 and missing rows and
                                // keep two.
                                for (datas in data1) {
                                    if (!((datas?.get("status")?.equals(1) == true) || datas?.get("status")?.equals(2) == true)) {
                                        forRemoves.add(datas)
                                    }
                                }
                                data1.removeAll(forRemoves)

                                // Surviving in-range rows drop to 0, so they show offline until
                                // the new scan reports them again. Connected rows keep status 1.
                                for (datas in data1) {
                                    if (datas != null && datas["status"] == 2) {
                                        datas["status"] = 0
                                    }
                                }

                                for (datas in data2) {
                                    if (datas != null && datas["status"] == 2) {
                                        datas["status"] = 0
                                    }
                                }
                                // Redraws both lists before the scan starts, so the cleared state
                                // is visible right away.
                                updateDataList(true, true)
                                dialogInterface.cancel()

                                //启动扫描
                                startScan()
                            })
                        .setNegativeButton(R.string.取消) { dialogInterface, i -> dialogInterface.cancel() }
                }
            }
        }
        buildAlert?.show()
    }

    /**
     * Callers include the broadcast receiver and dialog callbacks, so the work is posted to the UI
     * thread. With no activity attached, nothing happens.
     */
    fun updateDataList(update1: Boolean, update2: Boolean) {
        activity?.runOnUiThread {
            if (update1) {
                // Skips the update when the fragment has no context. The height is recomputed
                // before notifyDataSetChanged so the list resizes to its new row count.
                if (context != null && context?.resources != null) {
                    /*更新列表*/
                    listView1.layoutParams.height = QMUIDisplayHelper.dp2px(context, data1.size * 67)
                    (listView1.adapter as BaseAdapter).notifyDataSetChanged()
                }
            }
            if (update2) {
                if (context != null && context?.resources != null) {
                    listView2.layoutParams.height = QMUIDisplayHelper.dp2px(context, data2.size * 67)
                    (listView2.adapter as BaseAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        // Saves the rows with their current status maps. On the next load only name and address
        // are read back.
        PrefsCache.getUserInfoPrefs().put2("devices", data1)
        if (DeviceInfo.isActive()) {
            DeviceInfo.stopScan(getContext())
        }
        // Pairs with the registerReceiver call in onCreateView. context!! throws if the fragment
        // has no context at this point.
        context!!.unregisterReceiver(//解绑BoradcastReceiver
            scanResultBroadcastReceiver
        )
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Restarts scanning on return to the screen when DeviceInfo.isActive() is true. startScan
        // still refuses while state is 2.
        if (DeviceInfo.isActive()) {
            startScan()
        }
    }

    companion object {
        /**
         * Shared by all instances. It holds the target of the last connect or disConnect call, and
         * the receiver's connect-success and disconnect branches use it to pick the row to update.
         */
        var device: HashMap<String, Any> = hashMapOf()
    }

    /*连接设备*/
    fun connect(data: HashMap<String, Any>?) {
        val context = getContext()
        // toString on a null value yields the text "null", so a null row or missing address passes
        // "null" on as the address.
        val macAddress = data?.get("address").toString()
        // Locks on the DeviceInfo class so the state write and the start or broadcast step do not
        // interleave with other code that locks the same class.
        synchronized(DeviceInfo::class.java) {
            DeviceInfo.state = 1
            // If the service is not yet running, it is started with the address as an extra.
            // Otherwise an internal broadcast carries the address in EXTRA_DATA.
            if (!ServiceUtils.isServiceRunning(WalleBleService::class.java.name, context)) {
                val intent = Intent(context, WalleBleService::class.java)
                intent.putExtra("macAddress", macAddress)
                // A failure to start the service is caught and ignored, so the tip below still
                // shows.
                try {
                    context!!.startService(intent)
                } catch (e: Exception) {
                }
            } else {
                val intent: Intent = Intent("cn.songhaiqing.walle.ble.internal.ACTION_CONNECT_DEVICE")
                intent.putExtra("EXTRA_DATA", macAddress)
                context!!.sendBroadcast(intent)
            }
        }
        // The tip stays up until the receiver dismisses it on connect success or GATT disconnect.
        TipDialogHelper.showTip(getContext(), StringUtils.getString(R.string.连接中))

        // The target is recorded here. The receiver reads it only later, when the result broadcast
        // arrives.
        device.put("address", data?.get("address").toString())
        device.put("name", data?.get("name").toString())
    }

    /*断开连接*/
    fun disConnect(data: HashMap<String, Any>?) {
        val context = getContext()
        synchronized(DeviceInfo::class.java) {
            // State drops to 0 straight away, before any disconnect broadcast comes back.
            DeviceInfo.state = 0
            if (ServiceUtils.isServiceRunning(WalleBleService::class.java.name, context)) {
                context!!.sendBroadcast(
                    Intent(
                        "cn.songhaiqing.walle.ble.internal.ACTION_DISCONNECT_DEVICE"
                    )
                )
                // DisconnectTask runs 500 ms after the disconnect broadcast is sent.
                Handler().postDelayed(DisconnectTask(context), 500)
            }
        }
        TipDialogHelper.showTip(getContext(), "")

        device.put("address", data?.get("address").toString())
        device.put("name", data?.get("name").toString())
    }


    /**
     * Registered without a Handler, so onReceive runs on the main thread. That is also what lets
     * startScan create its Handler here.
     */
    var scanResultBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if ("cn.songhaiqing.walle.ble.ACTION_SCAN_RESULT" == action) {
                /* 扫描设备*/
                val result = BleScanResult()
                // If the extra is missing, rssi defaults to 0. It is only printed below.
                result.rssi = intent.getIntExtra("rssi", 0)
                result.name = intent.getStringExtra("name")
                result.address = intent.getStringExtra("address")
                println("---- ---- $result ---" + result.name + " --- ")

                //判断设备是否已连接 筛选未连接设备
                if (data1.filter { it?.get("address")?.equals(result.address) == true }.isEmpty()) {
                    // Addresses are matched with exact, case-sensitive equality. An address
                    // already in data2 is not added twice, but the list is still redrawn.
                    if (data2.filter { it?.get("address")?.equals(result.address) == true }.isEmpty()) {
                        data2.add(
                            hashMapOf(
                                "name" to result.name,
                                "address" to result.address,
                            )
                        )
                    }
                    updateDataList(false, true)
                } else {
                    // A saved device seen by the scan gets status 2 on every matching row.
                    data1.forEach { if (it != null && it["address"]?.equals(result.address) == true) it["status"] = 2 }

                    updateDataList(true, false)
                }
            } else if ("cn.songhaiqing.walle.ble.ACTION_SCAN_TIMEOUT" == action) {   /* 搜索超时回调*/
            } else if ("cn.songhaiqing.walle.ble.ACTION_CONNECTED_SUCCESS" == action) {  /*连接成功*/
                RxToast.successNotIcon(StringUtils.getString(R.string.连接成功))
                // Takes name and address from the companion device map, not from the broadcast, so
                // the success is tied to the last connect or disConnect target.
                DeviceInfo.deviceName = device["name"].toString()
                DeviceInfo.deviceKey = device["address"].toString()
                DeviceInfo.state = 2

                // If no saved row matches, a new connected row is added to data1 and the same
                // address is removed from data2. Otherwise the matching saved rows get status 1.
                if (data1.filter { it?.get("address")?.equals(device["address"]) == true }.isEmpty()) {
                    data1.add(
                        hashMapOf(
                            "name" to device["name"].toString(),
                            "address" to device["address"].toString(),
                            "status" to 1
                        )
                    )
                    // filter collects every data2 row with that address, so all duplicates are
                    // removed at once.
                    data2.removeAll(data2
                        .filter { it?.get("address")?.equals(device["address"].toString()) == true }
                        .toSet())
                } else {
                    data1.forEach {
                        if (it != null && it["address"]?.equals(
                                device["address"].toString()
                            ) == true
                        ) it["status"] = 1
                    }
                }
                updateDataList(true, true)

                // Notifies other EventBus subscribers. The later -201 message carries the address
                // and a final argument of 1, and the disconnect branch posts 0 instead.
                EventBus.getDefault().post(EventMessage<Int>(-10))
                TipDialogHelper.dismissTip()

                EventBus.getDefault().post(EventMessage(-201, device["address"].toString(), 1))
            } else if ("cn.songhaiqing.walle.ble.ACTION_GATT_DISCONNECTED" == action) {  /*断开连接*/
                // State 0 lets startScan run again. The disconnected device gets status 2, so
                // tapping it connects again.
                DeviceInfo.state = 0
                data1.forEach {
                    if (it != null && it["address"]?.equals(
                            device["address"].toString()
                        ) == true
                    ) it["status"] = 2
                }
                updateDataList(true, false)
                EventBus.getDefault().post(EventMessage<Int>(-10))
                TipDialogHelper.dismissTip()

                EventBus.getDefault()
                    .post(EventMessage(-201, device["address"].toString(), 0))

                // 启动扫描状态
                startScan()
            } else if ("cn.songhaiqing.walle.ble.ACTION_DEVICE_RESULT" == action) {

            } else if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // When DeviceInfo.isActive() is false, a warning toast is posted on the main
                // looper one second later. Otherwise scanning restarts.
                if (!DeviceInfo.isActive()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        RxToast.warningNotIcon(StringUtils.getString(R.string.系统蓝牙已关闭))
                    }, 1000)
                } else {
                    // 启动扫描状态
                    startScan()
                }
            }
        }
    }

}
