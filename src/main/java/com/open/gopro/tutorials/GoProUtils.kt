/*
 * Runs tutorial steps from a shared tutorials list for an AppContainer and tracks its link state.
 * Construction registers BLE and Wi-Fi listeners that write the connected BLE address and a Wi-Fi
 * flag into viewModelState. Each public method picks one Tutorial by index and runs its perform on
 * a new IO coroutine. It then passes the outcome to the caller's callback on that background
 * thread. connect also hands Wi-Fi connect and disconnect events to the caller's change callback.
 */
package com.open.gopro.tutorials

import androidx.annotation.RequiresPermission
import com.open.gopro.AppContainer
import com.open.gopro.network.BleEventListener
import com.open.gopro.network.WifiEventListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GoProUtils(private val appContainer: AppContainer) {
    private val viewModelState = MutableStateFlow(MainViewModelState())
    private val bleListeners by lazy {
        BleEventListener().apply {
            setOnConnect { device ->
                viewModelState.update {
                    it.copy(
                        goproBleAddress = device.address
                    )
                }
            }

            setOnDisconnect { device ->
                if (device.address == viewModelState.value.goproBleAddress) {
                    viewModelState.update {
                        it.copy(
                            goproBleAddress = null
                        )
                    }
                }
            }
        }
    }

    private val wifiListeners by lazy{
        WifiEventListener().apply {
            setOnConnect {
                viewModelState.update { it.copy(isWifiConnected = true) }
            }

            setOnDisconnect {
                viewModelState.update { it.copy(isWifiConnected = false) }
            }
        }
    }

    init{
        // Registering here forces both lazy listeners to be built when the object is constructed.
        appContainer.ble.registerListener(bleListeners)
        appContainer.wifi.registerListener(wifiListeners)
    }

    @RequiresPermission("android.permission.BLUETOOTH_CONNECT")
    fun connect(callback: ((File) -> Void?)?, change: ((Boolean) -> Void?)?){
        // Replaces the Wi-Fi listeners so connection changes are reported to the caller
        wifiListeners.setOnConnect {
            change?.invoke(true)
        }
        wifiListeners.setOnDisconnect {
            change?.invoke(false)
        }

        val t = tutorials[0] as Tutorial
        // Both adapters are enabled before the coroutine starts, so perform runs after these calls
        // return.
        appContainer.ble.enableAdapter()
        appContainer.wifi.enableAdapter()
        CoroutineScope(Dispatchers.IO+ Job()).launch {
            val center = t.perform(appContainer)
            callback?.invoke(center)
        }
    }

    fun downLoadFile(callback: ((File) -> Void?)?){
        val t = tutorials[6] as Tutorial
        CoroutineScope(Dispatchers.IO+ Job()).launch {
            val center = t.perform(appContainer)
            callback?.invoke(center)
        }
    }

    fun sendRecord(timeOut: Long, callback: ((Boolean) -> Void?)?){
        val t = tutorials[5] as Tutorial
        // The timeout is stored on the container before launching, so perform can read it.
        appContainer.setTimeSecond(timeOut)
        CoroutineScope(Dispatchers.IO+ Job()).launch {
            val center = t.perform(appContainer)
            // Reports true whenever perform returns without throwing.
            callback?.invoke(true)
        }
    }

}
