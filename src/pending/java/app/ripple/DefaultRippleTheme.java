/*
 * Default ripple theme singleton. The alpha set depends on the luminance of
 * BorderStroke.defaultColor: above 0.5 it uses pressedRippleAlpha, otherwise hoveredRippleAlpha.
 * The ripple color is that same default color. Each method wraps its work in a replaceable
 * composer group that it closes before returning.
 */
package app.ripple;

import app.compose.ComposerImpl;

import app.theme.BorderStroke;
import app.theme.BrandColors;

public final class DefaultRippleTheme implements RippleTheme {
   public static final DefaultRippleTheme INSTANCE = new DefaultRippleTheme();

   public RippleAlpha rippleAlpha(ComposerImpl composer) {
      composer.startReplaceableGroup(-1629816343);
      RippleAlpha alpha;
      // A luminance of exactly 0.5 falls to the hovered set.
      if (BrandColors.luminance(BorderStroke.defaultColor) > 0.5D) {
         alpha = RippleDefaults.pressedRippleAlpha;
      } else {
         alpha = RippleDefaults.hoveredRippleAlpha;
      }

      composer.endGroup(false);
      return alpha;
   }

   public long rippleColor(ComposerImpl composer) {
      composer.startReplaceableGroup(2042140174);
      long color = BorderStroke.defaultColor;
      // The luminance is computed but not used, so the color is returned unchanged.
      BrandColors.luminance(color);
      composer.endGroup(false);
      return color;
   }
}
