package params;

import java.util.HashMap;

/**
 * Request parameters from a scanned "key:value" code: ["id", "42"] gives id=42.
 */
public final class IdArguments extends HashMap<String, String> {

    public IdArguments(String[] keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }
}
