/*
 * Builds a table from Gender ordinal to case numbers 1, 2 and 3 for WOMAN, MAN and NO_INFO, with 0
 * for any other constant.
 */
package app.registration;

import api.model.Gender;

abstract public class GenderSwitchMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[Gender.values().length];
    // Each entry is guarded separately, so a constant missing from the loaded Gender leaves its
    // slot at 0 and class initialization does not fail.
    try {
      mapping[Gender.WOMAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Gender.MAN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Gender.NO_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
