/*
 * Replays a call to BottomNavigationKt.ProvideContentColor with the two stored colour longs, the
 * flag, the composable lambda and the Composer handed to invoke; the Integer argument is only
 * null-checked.
 */
package app.ui2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.lambda.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorComposableLambda implements Function2 {
    public final long color1;
    public final long color2;
    public final boolean enabled;
    public final ComposableLambda shape;
    public final int changedBits;

    public ColorComposableLambda(long color1, long color2, boolean enabled, ComposableLambda shape, int changedBits) {
        this.color1 = color1;
        this.color2 = color2;
        this.enabled = enabled;
        this.shape = shape;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The single stored int gets bit 0 ORed in before ComposerUtils.updateChangedFlags, so
        // captured bits 4 arrive there as 5.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        BottomNavigationKt.ProvideContentColor(this.color1, this.color2, this.enabled, this.shape, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
