package videocache;

import android.util.Log;

/**
 * Log of the video cache.
 */
public final class ProxyLog {
    public static final ProxyLog logger = new ProxyLog();

    public void warn(String msg) {
        Log.w("videocache", msg);
    }
}
