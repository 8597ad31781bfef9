/*
 * Maps ten XML resource names to int ids, with type byte 0x13 and entries 0x00 to 0x09 in name
 * order.
 */
package com.brilaria.wanpu;

public final class R$xml {
  /**
   * file_paths (0x7f130000) and filepaths (0x7f130001) are distinct resources; '_' (0x5f) sorts
   * before 'p' (0x70).
   */
  public static final int file_paths = 0x7f130000;

  public static final int filepaths = 0x7f130001;

  public static final int locales_config = 0x7f130002;

  public static final int network_security_config = 0x7f130003;

  public static final int standalone_badge = 0x7f130004;

  public static final int standalone_badge_gravity_bottom_end = 0x7f130005;

  public static final int standalone_badge_gravity_bottom_start = 0x7f130006;

  public static final int standalone_badge_gravity_top_start = 0x7f130007;

  public static final int standalone_badge_offset = 0x7f130008;

  public static final int xutil_provider_paths = 0x7f130009;

  private R$xml() {}
}
