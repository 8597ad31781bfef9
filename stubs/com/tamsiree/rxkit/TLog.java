// Stand-in for RxTool's TLog (RxTool is not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.util.Log;

public final class TLog {
    private TLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
