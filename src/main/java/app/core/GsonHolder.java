/*
 * Hands out one shared Gson. A Gson stored under "delegateGson" in gsonCache takes precedence;
 * otherwise a lazily built one that serializes nulls and leaves HTML characters unescaped is
 * cached under "defaultGson". fromJson and toJson both go through getGson.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 持有Gson单例对象
 */
public final class GsonHolder {
    public final static ConcurrentHashMap gsonCache;

    static {
        gsonCache = new ConcurrentHashMap();
    }

    public static Gson getGson() {
        Gson gson = (Gson) gsonCache.get("delegateGson");
        if (gson != null) return gson;

        gson = (Gson) gsonCache.get("defaultGson");
        // Concurrent first calls may each build an instance; the last put stays cached, while
        // earlier callers keep their own identically configured one.
        if (gson == null) {
            gson = new GsonBuilder()
                // 序列化null
                .serializeNulls()
                // 不转义Html字符
                .disableHtmlEscaping()
                .create();
            gsonCache.put("defaultGson", gson);
        }
        return gson;
    }

    public static <T> T fromJson(String json, @NonNull Class<T> cls) {
        return getGson().fromJson(json, cls);
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }
}
