/*
 * Maps each raw resource name to its int id as compile-time constants, with no code or state. The
 * top byte 0x7f marks the app's own package, the second byte 0x0f is shared by all 50 fields, and
 * the low 16 bits count entries from 0x00 to 0x31 in the character order of the names.
 */
package com.brilaria.wanpu;

public final class R$raw {
  /**
   * amaro is entry 0; adding a name that sorts earlier shifts every later id by one, and readers
   * compiled against the old values keep them.
   */
  public static final int amaro = 0x7f0f0000;

  public static final int antique = 0x7f0f0001;

  public static final int beauty = 0x7f0f0002;

  public static final int beauty2 = 0x7f0f0003;

  public static final int beep = 0x7f0f0004;

  public static final int blackcat = 0x7f0f0005;

  public static final int brannan = 0x7f0f0006;

  public static final int brooklyn = 0x7f0f0007;

  public static final int calm = 0x7f0f0008;

  public static final int cool = 0x7f0f0009;

  public static final int crayon = 0x7f0f000a;

  /**
   * default_fragment (0x0b) precedes default_vertex (0x0c) because 'f' sorts before 'v'.
   */
  public static final int default_fragment = 0x7f0f000b;

  public static final int default_vertex = 0x7f0f000c;

  public static final int earlybird = 0x7f0f000d;

  public static final int emerald = 0x7f0f000e;

  public static final int evergreen = 0x7f0f000f;

  public static final int freud = 0x7f0f0010;

  public static final int healthy = 0x7f0f0011;

  public static final int heart = 0x7f0f0012;

  public static final int hefe = 0x7f0f0013;

  public static final int hudson = 0x7f0f0014;

  public static final int inkwell = 0x7f0f0015;

  public static final int kevin_new = 0x7f0f0016;

  public static final int latte = 0x7f0f0017;

  public static final int like = 0x7f0f0018;

  public static final int lomo = 0x7f0f0019;

  /**
   * n1977 sits between lomo and nashville because the digit '1' (0x31) sorts before any lowercase
   * letter.
   */
  public static final int n1977 = 0x7f0f001a;

  public static final int nashville = 0x7f0f001b;

  public static final int nostalgia = 0x7f0f001c;

  public static final int pixar = 0x7f0f001d;

  public static final int rise = 0x7f0f001e;

  public static final int romance = 0x7f0f001f;

  public static final int sakura = 0x7f0f0020;

  public static final int sierra = 0x7f0f0021;

  public static final int sketch = 0x7f0f0022;

  public static final int skinwhiten = 0x7f0f0023;

  public static final int smile = 0x7f0f0024;

  public static final int star = 0x7f0f0025;

  public static final int suger_tablets = 0x7f0f0026;

  public static final int sunrise = 0x7f0f0027;

  public static final int sunset = 0x7f0f0028;

  public static final int sutro = 0x7f0f0029;

  public static final int sweets = 0x7f0f002a;

  public static final int tender = 0x7f0f002b;

  public static final int toaster2_filter_shader = 0x7f0f002c;

  public static final int valencia = 0x7f0f002d;

  public static final int walden = 0x7f0f002e;

  public static final int warm = 0x7f0f002f;

  public static final int whitecat = 0x7f0f0030;

  public static final int xproii_filter_shader = 0x7f0f0031;

  /**
   * The private constructor stops instantiation; the class only carries static constants.
   */
  private R$raw() {}
}
