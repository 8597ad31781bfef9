package util;

import android.content.Context;

import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.QDMainActivity;

/**
 * String resources in the activity's language, and text for values parsed from JSON.
 */
public final class StringUtils {

    /**
     * Resolves through QDMainActivity.localizedContext (the chosen language) once the activity has
     * set it, else through the application context.
     */
    public static String getString(int resId) {
        Context context = QDMainActivity.localizedContext;
        if (context == null) context = QDApplication.getContext();
        return context.getString(resId);
    }

    public static String getStringR(int resId, Object suffix) {
        return getString(resId) + suffix;
    }

    /**
     * Text to show: null gives "", and a whole number read by Gson (3.0) gives "3".
     */
    public static String toText(Object value) {
        if (value == null) return "";
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return value.toString();
    }

    public static String toTextOrDefault(Object value, String defaultText) {
        String text = toText(value);
        return text.isEmpty() ? defaultText : text;
    }

    /**
     * Text for numbers and ids that callers parse: as toText, but null gives "0".
     */
    public static String asString(Object value) {
        return value == null ? "0" : toText(value);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
