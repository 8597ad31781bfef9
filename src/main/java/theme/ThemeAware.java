package theme;

import android.content.res.Resources;

/** A view part that follows the app's theme: it takes the theme's values again when it changes. */
public interface ThemeAware {
    void applyTheme(Resources.Theme theme);
}
