/*
 * Supplies the ripple alpha levels and the ripple color, each read through a ComposerImpl.
 */
package app.ripple;

import app.compose.ComposerImpl;

public interface RippleTheme {
   RippleAlpha rippleAlpha(ComposerImpl composer);

   long rippleColor(ComposerImpl composer);
}
