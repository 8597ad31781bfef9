package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the full length of each cached source, so the video cache can tell a complete file
 * from a partial one.
 */
public final class AppNameGenerator {
    private final SharedPreferences preferences;

    public AppNameGenerator(Context context) {
        preferences = context.getSharedPreferences("videoCacheInfo", Context.MODE_PRIVATE);
    }

    public long length(String url) {
        return preferences.getLong(url, -1);
    }

    public void put(String url, long length) {
        preferences.edit().putLong(url, length).apply();
    }
}
