package app.ripple;

import app.ui.unit.Density;

import app.geometry.SizeUtils;


public abstract class RippleRadius {
   public static final float radius = (float)10;

   public static final float computeRadius(Density density, boolean bounded, long size) {
      // The radius is half the diagonal, for example about 58.3 for a 100x60 area. Bounded adds
      // toPx(10) on top.
      float half = (float)Math.hypot(SizeUtils.width(size), SizeUtils.height(size)) / 2.0F;
      return bounded ? half + density.toPx(radius) : half;
   }
}
