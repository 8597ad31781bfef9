/*
 * Maps three language display names to their language codes.
 */
package app.core;

import java.util.HashMap;

public final class LanguageMap extends HashMap<String, String> {
  public LanguageMap() {
    this.put("English", "en");
    this.put("简体中文", "zh");
    this.put("España", "es");
  }
}
