/*
 * Shared ripple defaults: a composition local seeded with NoneValue.INSTANCE and two alpha sets,
 * where each level in the second set is half the matching level in the first.
 */
package app.ripple;

import app.compose.CompositionLocal;

public abstract class RippleDefaults {
   public static final CompositionLocal defaultColor = new CompositionLocal(NoneValue.INSTANCE);
   public static final RippleAlpha pressedRippleAlpha = new RippleAlpha(0.16F, 0.24F, 0.08F, 0.24F);
   public static final RippleAlpha hoveredRippleAlpha = new RippleAlpha(0.08F, 0.12F, 0.04F, 0.12F);
}
