// Stand-in for RxTool's RxTool (RxTool is not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.content.Context;

/** Keeps the application context that the other RxTool stand-ins work with. */
public final class RxTool {
    private static Context context;

    private RxTool() {
    }

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RxTool.init(Context) has not been called");
        }
        return context;
    }
}
