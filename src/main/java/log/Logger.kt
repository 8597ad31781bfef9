package log

import com.qmuiteam.qmui.QMUILog

/**
 * The app's log switch: the implementation set here receives QMUI's log output.
 */
object Logger {
    @JvmStatic
    var logImp: LogImp? = null
        set(value) {
            field = value
            QMUILog.setDelegete(value)
        }

    interface LogImp : QMUILog.QMUILogDelegate
}
