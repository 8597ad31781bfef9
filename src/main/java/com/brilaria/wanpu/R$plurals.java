/*
 * Holds a single plural resource id, 0x7f0e0000, entry zero of its type.
 */
package com.brilaria.wanpu;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {}
}
