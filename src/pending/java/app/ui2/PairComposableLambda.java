/*
 * Replays one of two composables that each take two objects, a float and one flag word. Kind 0
 * calls BottomNavigationKt.BottomNavigationItemContent with first and second as ComposableLambdas,
 * and any other kind calls WalletComposeKt.WalletHeader with them as Strings. The flag word is
 * changedBits with bit 0 ORed in, passed through ComposerUtils.updateChangedFlags.
 */
package app.ui2;

import app.wallet.WalletComposeKt;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.lambda.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairComposableLambda implements Function2 {
    public final int kind;
    /**
     * These are cast per kind in invoke, so a kind that does not match the stored value types
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final float weight;
    public final int changedBits;

    public PairComposableLambda(Object first, Object second, float weight, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0: {
                num.getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                BottomNavigationKt.BottomNavigationItemContent((ComposableLambda) this.first, (ComposableLambda) this.second, this.weight, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // intValue here and getClass in the other branch both serve only to throw on a
                // null Integer.
                num.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                WalletComposeKt.WalletHeader((String) this.first, (String) this.second, this.weight, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
