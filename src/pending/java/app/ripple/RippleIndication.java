/*
 * Draw-time ripple node for one indication. Each draw records the size and computes a pixel
 * radius, either from the fixed size or, when that is NaN, from the area's diagonal. It then draws
 * the content, draws the indicator with the current color, and finally updates and draws any
 * RippleEffect held in rippleState onto the Android canvas. onCancel and onStop detach this
 * indication from its host's pool: they clear rippleState, reset the view, unlink it from both
 * maps and put the view back in pending. release only clears rippleState.
 */
package app.ripple;

import ripple.RippleIndicator;

import app.ui.lazy.PressedAlphaLambda;

import app.compose.ContentDrawer;
import app.compose.MutableState;
import app.compose.MutableState2;
import app.compose.ComposerUtils;

import app.draw.DrawScope;
import app.draw.DrawContext;

import app.theme.BorderStroke;
import app.theme.CanvasHolder;
import app.theme.CanvasUtils;

import app.util.ReleaseAction;

import app.core.CvcCheck;

import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.RippleViewMap;

import java.util.LinkedHashMap;

import kotlin.math.MathKt;

public final class RippleIndication implements ContentDrawer, RippleReleaser, CvcCheck {
   public final boolean bounded;
   public final MutableState normalAlpha;
   public final MutableState pressedAlpha;
   public final ViewGroup host;
   public final boolean useDefaultRadius;
   /**
    * While this is null, onCancel and onStop do nothing.
    */
   public RippleHost releaseHost;
   public final MutableState2 rippleState = ComposerUtils.mutableStateOf((Object)null);
   public final MutableState2 rippleVisible = ComposerUtils.mutableStateOf(Boolean.TRUE);
   /**
    * Holds the value getSize returned during the most recent draw.
    */
   public long lastDrawTime = 0L;
   public final RippleIndicator rippleImpl;
   /**
    * Fixed ripple size, or NaN to derive the radius from the drawn area.
    */
   public final float rippleSize;
   /**
    * Pixel radius from the latest draw; -1 until the first draw runs.
    */
   public int radiusPx = -1;
   public final ReleaseAction invalidateAction;

   public RippleIndication(boolean bounded, float rippleSize, MutableState normalAlpha, MutableState pressedAlpha, ViewGroup host) {
      this.bounded = bounded;
      this.rippleImpl = new RippleIndicator(bounded, new PressedAlphaLambda(pressedAlpha, 5));
      this.useDefaultRadius = bounded;
      this.rippleSize = rippleSize;
      this.normalAlpha = normalAlpha;
      this.pressedAlpha = pressedAlpha;
      this.host = host;
      this.invalidateAction = new ReleaseAction(this, 29);
   }

   public void dispose() {
   }

   public void draw(DrawScope scope) {
      DrawContext context = scope.drawContext;
      this.lastDrawTime = context.getSize();
      float size = this.rippleSize;
      int radius;
      // NaN means no fixed size, so the radius is half the diagonal, plus a padding when
      // useDefaultRadius is set. For example, an unbounded 100x60 area gives round(58.3) = 58.
      if (Float.isNaN(size)) {
         long drawSize = context.getSize();
         radius = MathKt.roundToInt(RippleRadius.computeRadius(scope, this.useDefaultRadius, drawSize));
      } else {
         radius = context.roundToPx(size);
      }

      this.radiusPx = radius;
      long color = ((BorderStroke)this.normalAlpha.getValue()).color;
      float alpha = ((RippleAlpha)this.pressedAlpha.getValue()).pressedAlpha;
      // Content is drawn before any ripple layer, so the ripple paints on top of it.
      scope.drawContent();
      float targetRadius;
      if (Float.isNaN(size)) {
         long drawSize = context.getSize();
         // useDefaultRadius was set equal to bounded, so this float matches radiusPx apart from
         // rounding.
         targetRadius = RippleRadius.computeRadius(scope, this.bounded, drawSize);
      } else {
         targetRadius = scope.toPx(size);
      }

      this.rippleImpl.draw(scope, targetRadius, color);
      CanvasHolder canvas = context.canvasContext.getCanvas();
      ((Boolean)this.rippleVisible.getValue()).booleanValue();
      RippleEffect ripple = (RippleEffect)this.rippleState.getValue();
      // Without a pooled view, only the indicator layer is drawn.
      if (ripple != null) {
         // The pooled view gets the same color as the indicator, plus the pressed alpha read
         // above.
         ripple.update(context.getSize(), color, alpha);
         ripple.draw(CanvasUtils.toAndroidCanvas(canvas));
      }

   }

   public void onCancel() {
      RippleHost rippleHost = this.releaseHost;
      if (rippleHost != null) {
         // rippleState is cleared first, so later draws stop using the view that is being
         // returned.
         this.release();
         RippleViewMap pool = rippleHost.pool;
         RippleEffect ripple = (RippleEffect)((LinkedHashMap)pool.indicationToView).get(this);
         if (ripple != null) {
            ripple.reset();
            LinkedHashMap indicationToView = (LinkedHashMap)pool.indicationToView;
            RippleEffect mapped = (RippleEffect)indicationToView.get(this);
            if (mapped != null) {
               RippleReleaser removed = (RippleReleaser)((LinkedHashMap)pool.viewToIndication).remove(mapped);
            }

            indicationToView.remove(this);
            // Returning the view to pending lets RippleHost.acquireRipple hand it out before it
            // reuses any slot.
            rippleHost.pending.add(ripple);
         }
      }

   }

   public void onStop() {
      RippleHost rippleHost = this.releaseHost;
      if (rippleHost != null) {
         // Same steps as onCancel: clear the state, reset the view, unlink it and return it to
         // pending.
         this.release();
         RippleViewMap pool = rippleHost.pool;
         RippleEffect ripple = (RippleEffect)((LinkedHashMap)pool.indicationToView).get(this);
         if (ripple != null) {
            ripple.reset();
            LinkedHashMap indicationToView = (LinkedHashMap)pool.indicationToView;
            RippleEffect mapped = (RippleEffect)indicationToView.get(this);
            if (mapped != null) {
               RippleReleaser removed = (RippleReleaser)((LinkedHashMap)pool.viewToIndication).remove(mapped);
            }

            indicationToView.remove(this);
            rippleHost.pending.add(ripple);
         }
      }

   }

   public void release() {
      // Only the state is cleared; the pool maps and pending list stay as they are.
      this.rippleState.setValue((Object)null);
   }
}
