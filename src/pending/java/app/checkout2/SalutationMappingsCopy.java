/*
 * Fills the same Gender-ordinal table as SalutationMappings (WOMAN 1, MAN 2, NO_INFO 3, others 0)
 * and tolerates absent constants through the NoSuchFieldError catches.
 */
package app.checkout2;

import api.model.Gender;

public abstract class SalutationMappingsCopy {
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
