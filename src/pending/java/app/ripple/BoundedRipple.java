/*
 * RippleDrawable built with a fixed color list and, only when bounded, a ColorDrawable mask. For
 * unbounded instances, isProjected returns true only while getDirtyBounds is running.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import app.theme.BorderStroke;

public final class BoundedRipple extends RippleDrawable {
   public final boolean bounded;
   public Integer radius;
   public BorderStroke color;
   public boolean projected;

   public BoundedRipple(boolean bounded) {
      super(ColorStateList.valueOf(-16777216), (Drawable)null, bounded ? (Drawable)(new ColorDrawable(-1)) : null);
      this.bounded = bounded;
   }

   public Rect getDirtyBounds() {
      if (!this.bounded) {
         // projected is true only for the length of the super call, so any isProjected check made
         // inside it sees true for unbounded ripples. It is reset right after.
         this.projected = true;
      }

      Rect dirtyBounds = super.getDirtyBounds();
      this.projected = false;
      return dirtyBounds;
   }

   public boolean isProjected() {
      return this.projected;
   }
}
