package com.open.gopro.tutorials

import com.open.gopro.AppContainer
import device.GoPro
import java.io.File

/** One step of the app's GoPro work: perform runs it (off the main thread) and gives the file it leaves. */
fun interface Tutorial {
    fun perform(appContainer: AppContainer): File
}

/** What GoProUtils follows: the Bluetooth address of the camera and whether its Wi-Fi is joined. */
data class MainViewModelState(val goproBleAddress: String? = null, val isWifiConnected: Boolean = false)

/** The folder GoPro clips are downloaded into. */
private fun folder(appContainer: AppContainer) = File(appContainer.context.externalCacheDir, "gopro")

/** The steps by number; the capture screen runs 0 (connect), 5 (record) and 6 (download). */
val tutorials: List<Tutorial?> = listOf(
    // connect by Bluetooth and Wi-Fi, and fetch the clip on the camera's card into the folder
    Tutorial { app ->
        app.ble.connect(GoPro.ADDRESS)
        app.wifi.connect()
        GoPro.download(folder(app))
        folder(app)
    },
    null, null, null, null,
    // record for the set time
    Tutorial { app ->
        GoPro.record(app.timeSecond)
        folder(app)
    },
    // download the clip just recorded (none on an empty card: the folder, holding no clip)
    Tutorial { app -> GoPro.download(folder(app)) ?: folder(app) },
)
