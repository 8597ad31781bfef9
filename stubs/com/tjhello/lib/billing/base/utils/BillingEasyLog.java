// Stand-in for BillingEasy's BillingEasyLog (BillingEasy is not served): only the members this app calls.
package com.tjhello.lib.billing.base.utils;

import android.util.Log;

/** The billing log, on Android's log. */
public final class BillingEasyLog {
    private static final String TAG = "BillingEasy";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        BillingEasyLog.debug = debug;
    }

    public static void e(String msg) {
        if (debug) Log.e(TAG, String.valueOf(msg));
    }
}
