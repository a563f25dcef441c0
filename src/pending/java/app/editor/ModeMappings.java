/*
 * Maps each ManageMode ordinal to a case number starting at 1 (NONE 1, MANAGE_ONE 2, MANAGE_ALL 3)
 * for switch dispatch. Unlisted ordinals stay 0.
 */
package app.editor;

public abstract class ModeMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ManageMode.values().length];
      // Each lookup is wrapped, so a constant missing at run time leaves its slot at 0 rather than
      // failing class initialization.
      try {
         mapping[ManageMode.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ManageMode.MANAGE_ONE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ManageMode.MANAGE_ALL.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
