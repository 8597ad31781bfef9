package com.brilaria.wanpu.fragment.community

import android.view.View
import android.widget.EditText
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * Shows and hides the soft keyboard (InputMethodManager, through QMUIKeyboardHelper).
 */
object KeyboardUtils {
    fun showKeyboard(view: EditText) {
        QMUIKeyboardHelper.showKeyboard(view, false)
    }

    fun hideKeyboard(view: View) {
        QMUIKeyboardHelper.hideKeyboard(view)
    }
}
