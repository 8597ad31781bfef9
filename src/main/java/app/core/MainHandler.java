/*
 * Lazily created, double-checked singleton whose mainHandler posts work to the main thread's
 * looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * 持有主线程Handler的单例
 */
public final class MainHandler {

    /**
     * Bound to the main looper regardless of which thread creates the instance.
     */
    @NonNull
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public static MainHandler instance;

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }
}
