/*
 * Builds, once at class initialisation, a table indexed by Gender ordinal that maps WOMAN to 1,
 * MAN to 2, NO_INFO to 3 and any other constant to 0; a constant missing at run time is skipped
 * through the NoSuchFieldError catch.
 */
package app.checkout2;

import api.model.Gender;

public abstract class SalutationMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Gender.values().length];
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
