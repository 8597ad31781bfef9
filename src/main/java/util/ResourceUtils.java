package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Values the app reads from its theme. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The value (a colour, a size) the theme gives the attribute; 0 when it gives none. */
    public static int applyTheme(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attr, value, true) ? value.data : 0;
    }
}
