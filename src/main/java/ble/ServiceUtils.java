/*
 * Checks whether a service with the given class name is among the running services that
 * ActivityManager reports.
 */
package ble;

import android.app.ActivityManager;
import android.content.Context;

public final class ServiceUtils {

    /** Whether this app's service with this class name is running. */
    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares class names only and returns at the first match.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
