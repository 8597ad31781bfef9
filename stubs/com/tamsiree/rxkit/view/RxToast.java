// Stand-in for RxTool's RxToast (RxTool is not served): only the members this app calls.
package com.tamsiree.rxkit.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tamsiree.rxkit.RxTool;

/** Short toasts on the application context that RxTool.init keeps; any thread may call. */
public final class RxToast {
    private RxToast() {
    }

    public static void normal(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void successNotIcon(String message) {
        show(message);
    }

    public static void warningNotIcon(String message) {
        show(message);
    }

    private static void show(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(message));
        }
    }
}
