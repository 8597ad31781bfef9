// The app's own map helper, under the name R8 gave it (EventSetingFragment and the capture
// screen's callbacks call it so); it is not part of Kotlin's library.
package kotlin.collections.unsigned;

import java.util.Map;

import util.StringUtils;

public final class a {
    /** The value under the key as an int: 1, 1.0 (as Gson reads it back) and "1" give 1. */
    public static int c(Map map, String key) {
        return Integer.parseInt(StringUtils.asString(map.get(key)));
    }
}
