/*
 * Wraps SharedPreferences files, one cached instance per file name, in a process-wide map. A meta
 * file records the name of every file opened through getInstance. get and put2 pick the typed
 * accessor from the value's runtime type and store maps and lists as JSON through GsonHolder.
 * Static helpers read the access token and the app language from the userInfo and appLanguage
 * files.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.wanpu.QDApplication;

import app.event.ActionConsumer;
import util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PrefsCache {
    public static ConcurrentHashMap<String, PrefsCache> cache;
    public static String metaKey;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    static {
        PrefsCache.cache = new ConcurrentHashMap<String, PrefsCache>();
        PrefsCache.metaKey = "_________meta_________";
    }

    public PrefsCache(@NonNull final Context context, final String name) {
        // The same editor is reused by every later write.
        editor = (preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)).edit();
    }

    public static PrefsCache getAppLanguagePrefs() {
        return getInstance(QDApplication.getContext(), "appLanguage");
    }

    public static PrefsCache getInstance(final Context context, final String s) {
        // The meta store keeps the name of every preference file opened here
        if ((PrefsCache.cache).size() == 0) {
            // On the first call the meta file is opened, each of its stored keys is handed to
            // ActionConsumer, and the file is cached under metaKey before any other name.
            final PrefsCache prefsCache = new PrefsCache(context, PrefsCache.metaKey);
            prefsCache.preferences.getAll().keySet().forEach(new ActionConsumer(context, 1));
            (PrefsCache.cache).put(PrefsCache.metaKey, prefsCache);
        }
        // A name not seen before gets its own wrapper and an entry in the meta file.
        if (!(PrefsCache.cache).containsKey(s)) {
            (PrefsCache.cache).put(s, new PrefsCache(context, s));
            if ((PrefsCache.cache).get(PrefsCache.metaKey).get(s, "") == "") {
                (PrefsCache.cache).get(PrefsCache.metaKey).put2(s, "");
            }
        }

        // An empty name returns whatever is cached under userInfo, which is null if that file has
        // not been opened yet.
        return (PrefsCache.cache).get("".equals(s) ? "userInfo" : s);
    }

    public static PrefsCache getUserInfoPrefs() {
        return getInstance(QDApplication.getContext(), "userInfo");
    }

    public static String getAccessToken() {
        return "" + getUserInfoPrefs().get("access_token", "");
    }

    /**
     * Maps the stored language ("zh" by default) to a server code; an unmapped value concatenates
     * to the string "null".
     */
    public static String getLanguageCode() {
        return "" + new HashMap<Object, Object>() {{
            this.put("zh", "cn");
            this.put("en", "en");
            this.put("es", "spain");
        }}.get("" + getAppLanguagePrefs().get("appLanguage", "zh"));
    }

    public static String getPlatformParam() {
        return "&platform=" + "1";
    }

    /**
     * Parses the JSON stored under the key into a LinkedHashMap; a null result becomes an empty
     * HashMap, so callers never get null.
     */
    public final Map getMap(final String s) {
        final Map map = (Map) GsonHolder.fromJson(this.preferences.getString(s, ""), LinkedHashMap.class);
        return (map == null) ? new HashMap() : map;
    }

    public final Map getMember() {
        final String string = this.preferences.getString("member", "");
        final Map map = (Map) GsonHolder.fromJson(string, LinkedHashMap.class);
        return (map == null) ? new HashMap() : map;
    }

    /**
     * The default's runtime type chooses the typed getter and is returned for a missing key. A Map
     * or List default only names the class to parse the stored JSON into. Any other default,
     * including null, reads a string with a null fallback.
     */
    @Nullable
    public final Object get(final String s, final Object o) {
        Object string = null;
        if (o instanceof String) {
            return this.preferences.getString(s, (String) o);
        }
        if (o instanceof Integer) {
            return this.preferences.getInt(s, (int) o);
        }
        if (o instanceof Boolean) {
            return this.preferences.getBoolean(s, (boolean) o);
        }
        if (o instanceof Float) {
            return this.preferences.getFloat(s, (float) o);
        }
        if (o instanceof Long) {
            return this.preferences.getLong(s, (long) o);
        }
        if (o instanceof Map || o instanceof List) {
            string = GsonHolder.fromJson(this.preferences.getString(s, ""), o.getClass());
        } else {
            string = this.preferences.getString(s, null);
        }
        return string;
    }

    public final void saveCaptureSetting(final Map map) {
        this.putMap("captureSetting", map);
    }

    /**
     * Mirrors get: the value's runtime type chooses the editor call.
     */
    public final void put2(final String s, final Object o) {
        if (o instanceof String) {
            this.editor.putString(s, (String) o);
        } else if (o instanceof Integer) {
            this.editor.putInt(s, (int) o);
        } else if (o instanceof Boolean) {
            this.editor.putBoolean(s, (boolean) o);
        } else if (o instanceof Float) {
            this.editor.putFloat(s, (float) o);
        } else if (o instanceof Long) {
            this.editor.putLong(s, (long) o);
        } else if (o instanceof Map || o instanceof List) {
            this.editor.putString(s, GsonHolder.toJson(o));
        } else {
            // Any other object is stored via toString, so a null value throws here.
            this.editor.putString(s, o.toString());
        }
        // commit writes synchronously, so a following get sees the change.
        this.editor.commit();
    }

    /**
     * Always stores JSON, whatever the map holds.
     */
    public final void putMap(final String s, final Map<String, Object> map) {
        this.editor.putString(s, GsonHolder.toJson(map));
        this.editor.commit();
    }

    /**
     * Logged in means the stored access_token is non-empty.
     */
    public static Boolean isLoggedIn() {
        return !StringUtils.isEmpty(getAccessToken());
    }
}
