/*
 * Immutable value holding four ripple alpha levels, with equality field by field, a hash built
 * from all four fields and a readable string form.
 */
package app.ripple;

public final class RippleAlpha {
   public final float draggedAlpha;
   public final float focusedAlpha;
   public final float hoveredAlpha;
   public final float pressedAlpha;

   public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
      this.draggedAlpha = draggedAlpha;
      this.focusedAlpha = focusedAlpha;
      this.hoveredAlpha = hoveredAlpha;
      this.pressedAlpha = pressedAlpha;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RippleAlpha)) {
         return false;
      } else {
         RippleAlpha alpha = (RippleAlpha)other;
         float otherDragged = alpha.draggedAlpha;
         // Floats are compared with ==, so an instance with a NaN field is never equal to another
         // instance, itself excepted through the identity check.
         return this.draggedAlpha == otherDragged && this.focusedAlpha == alpha.focusedAlpha && this.hoveredAlpha == alpha.hoveredAlpha && this.pressedAlpha == alpha.pressedAlpha;
      }
   }

   public int hashCode() {
      // Starts from the dragged hash times 31, folds in focused and then hovered through
      // combineHash with 31, and adds the pressed hash last.
      return Float.hashCode(this.pressedAlpha) + kotlin.text.ComposeSlotUtils.combineHash(this.hoveredAlpha, kotlin.text.ComposeSlotUtils.combineHash(this.focusedAlpha, Float.hashCode(this.draggedAlpha) * 31, 31), 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("RippleAlpha(draggedAlpha=");
      builder.append(this.draggedAlpha);
      builder.append(", focusedAlpha=");
      builder.append(this.focusedAlpha);
      builder.append(", hoveredAlpha=");
      builder.append(this.hoveredAlpha);
      builder.append(", pressedAlpha=");
      // The pressed value and the closing parenthesis end the string; for example,
      // RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.24, hoveredAlpha=0.08, pressedAlpha=0.24).
      return kotlin.text.ComposeSlotUtils.finishAppend(builder, this.pressedAlpha, ')');
   }
}
