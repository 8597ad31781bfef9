/*
 * Holds the supported languages and applies a chosen locale to the application's resources.
 * getLanguageIndex looks for the stored language code among the map's values and returns its
 * position, or 0 when it is absent. setAppLocale sets the locale on the configuration and the
 * default LocaleList, then pushes the update.
 */
package app.core;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.brilaria.wanpu.QDApplication;

import java.util.Locale;

public final class LocaleHelper extends ContextWrapper {
  public static final LanguageMap languages = new LanguageMap();

  /**
   * Passes a null base context; the static methods need no instance.
   */
  protected LocaleHelper() {
    super(null);
  }

  public static int getLanguageIndex() {
    PrefsCache prefs = PrefsCache.getAppLanguagePrefs();
    // String concatenation turns a null result into "null" instead of failing.
    String word = "" + prefs.get("appLanguage", "");
    Object[] array_s = languages.keySet().toArray();
    int languageIndex = 0;
    // Positions follow the HashMap's key iteration order, not the insertion order.
    for (int i = 0; i < array_s.length; i++) {
      String elem = languages.get(array_s[i]);
      if (elem.equals(word)) {
        languageIndex = i;
        break;
      }
    }
    return languageIndex;
  }

  public static void setAppLocale(Locale locale) {
    Resources resources = QDApplication.getContext().getResources();
    Configuration configuration = resources.getConfiguration();
    configuration.setLocale(locale);
    LocaleList localeList = new LocaleList(locale);
    LocaleList.setDefault(localeList);
    configuration.setLocales(localeList);
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }
}
