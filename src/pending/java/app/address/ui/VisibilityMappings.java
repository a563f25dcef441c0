/*
 * Maps FieldRequirement ordinals to switch case numbers 1 to 3.
 */
package app.address.ui;

public abstract class VisibilityMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] cases = new int[FieldRequirement.values().length];
    try {
      // Each catch keeps the table building when a constant is absent at runtime. Unmapped
      // ordinals stay 0.
      cases[FieldRequirement.HIDDEN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      cases[FieldRequirement.OPTIONAL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      cases[FieldRequirement.REQUIRED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = cases;
  }
}
