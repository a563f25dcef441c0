/*
 * Builds a size-animation Modifier2, supplying a default FiniteSpec when the caller's mask says
 * none was passed, and exposes a packed long constant.
 */
package androidx.compose.animation;

import anim.AnimationSpecs;
import anim.FiniteSpec;
import anim.MapDefaults;

import geometry.PositionOffset;

import java.util.Map;

import modifier.Modifier2;

import app.shared.SharedHelpers;

import util.IntPacking;

public abstract class b_2 {
    /**
     * Packs Integer.MIN_VALUE into both 32-bit halves of a single long.
     */
    public static final long a = IntPacking.packIntsToLong(Integer.MIN_VALUE, Integer.MIN_VALUE);

    public static Modifier2 a(Modifier2 modifier, FiniteSpec animationSpec, int mask) {
        // Bit 0 of the mask means no spec was passed, so the default one is built.
        if ((mask & 1) != 0) {
            Map defaults = MapDefaults.VALUES;
            // The default spec is created fresh on each call, so separate calls never share a spec
            // instance.
            animationSpec = AnimationSpecs.animationSpec(400.0f, new PositionOffset(IntPacking.packIntsToLong(1, 1)), 1);
        }
        // The incoming modifier goes through SharedHelpers.clearBackground first; the size
        // element, holding the spec and a null second argument, is then chained after it.
        return SharedHelpers.clearBackground(modifier).then(new SizeAnimationModifierElement(animationSpec, null));
    }
}
