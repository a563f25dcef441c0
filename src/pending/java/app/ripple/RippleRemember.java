/*
 * Remembers one DismissEvent per composition slot for the ripple settings. The color is wrapped in
 * a remembered updated state, so later color changes reach the existing node without rebuilding
 * it. A change to bounded or radius builds a new node.
 */
package app.ripple;

import app.animation.core.RouteObjectD;
import app.animation.core.SpringSpecs;

import app.compose.Composer;
import app.compose.ComposerCompanion;
import app.compose.ComposerImpl;
import app.compose.ComposerUtils;
import app.compose.MutableState;

import app.theme.BorderStroke;

public abstract class RippleRemember {
   public static final RouteObjectD defaultSpec = new RouteObjectD(15, SpringSpecs.instance, 2);

   public static final DismissEvent rememberRippleNode(boolean bounded, float radius, long color, Composer composer, int changed) {
      MutableState colorState = ComposerUtils.rememberUpdatedState(new BorderStroke(color), composer);
      boolean invalid = false;
      // The bits under mask 14 describe bounded and those under 112 describe radius. (changed & 6)
      // == 4 or (changed & 48) == 32 marks a value as changed outright; in the other checked cases
      // the composer compares it.
      boolean boundedChanged = (changed & 14 ^ 6) > 4 && ((ComposerImpl)composer).changed(bounded) || (changed & 6) == 4;
      if (boundedChanged | ((changed & 112 ^ 48) > 32 && ((ComposerImpl)composer).changed(radius) || (changed & 48) == 32)) {
         invalid = true;
      }

      ComposerImpl composerImpl = (ComposerImpl)composer;
      Object remembered = composerImpl.rememberedValue();
      // A node is also created on first composition, when the slot still holds
      // ComposerCompanion.Empty.
      if (invalid || remembered == ComposerCompanion.Empty) {
         remembered = new DismissEvent(bounded, radius, colorState);
         composerImpl.updateRememberedValue(remembered);
      }

      return (DismissEvent)remembered;
   }
}
