// The app's own map helper (EventSetingFragment and the capture screen's callbacks call it).
package util;

import java.util.Map;

public final class MapUtils {
    /** The value under the key as an int: 1, 1.0 (as Gson reads it back) and "1" give 1. */
    public static int getInt(Map map, String key) {
        return Integer.parseInt(StringUtils.asString(map.get(key)));
    }
}
