/*
 * Reports, as a boxed Boolean, whether the animated value's current number is above zero; every
 * kind runs the same test, so 0.0 or a negative gives false, 0.01 gives true, and NaN gives false.
 */
package material.textfield;

import kotlin.jvm.functions.Function0;

import animation.AnimatedValue;

public final class ProgressPositiveCheck implements Function0 {
    public final int kind;
    public final AnimatedValue animatedValue;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Number) this.animatedValue.value.getValue()).floatValue() > 0.0f;
            default:
                return ((Number) this.animatedValue.value.getValue()).floatValue() > 0.0f;
        }
    }

    public ProgressPositiveCheck(AnimatedValue animatedValue, int kind) {
        this.kind = kind;
        this.animatedValue = animatedValue;
    }
}
