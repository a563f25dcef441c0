/*
 * Forwards a stored action, enabled flag and changed-flags int to one of ten composables, picked
 * by variant when invoked with a composer. Every branch sets bit 0 of the stored flags, passes
 * them through ComposerUtils.updateChangedFlags, hands the composer, action and boolean to its
 * target, and returns Unit. The second invoke argument is only cast and dereferenced, so a null or
 * non-Integer value throws; its value is ignored. Variants 0 to 8 each have their own target, and
 * any other value falls to MiscKt.ToggleItem.
 */
package app.ui2;

import themes.AppTheme;
import runtime.Composer;
import runtime.ComposerUtils;
import app.selmenix.ui.FilterItemKt;
import app.ui.compose2.ComposeScreensKt;
import app.wallet.WalletComposeKt;
import animation.AnimationKt;
import misc.MiscKt;
import icons.IconPainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    /**
     * Handed unchanged to the target composable; this class does not invoke it itself.
     */
    public final Function0 action;
    public final boolean enabled;
    /**
     * Flags given at construction; invoke uses these, not its own second argument.
     */
    public final int changedFlags;

    public DispatchLambda(Function0 function0, boolean z, int i, int i2) {
        this.variant = i2;
        this.action = function0;
        this.enabled = z;
        this.changedFlags = i;
    }

    /**
     * Stores the same four fields as the first constructor; only the order of the boolean and
     * action parameters differs.
     */
    public DispatchLambda(boolean z, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.enabled = z;
        this.action = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // E.g. stored flags 4 become 5 and flags 5 stay 5 before updateChangedFlags is
                // applied.
                IconPainterKt.IconRow(ComposerUtils.updateChangedFlags(this.changedFlags | 1), (Composer) composer, this.action, this.enabled);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                IconPainterKt.IconToggle(ComposerUtils.updateChangedFlags(this.changedFlags | 1), (Composer) composer, this.action, this.enabled);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z = this.enabled;
                AnimationKt.ActionButton(iUpdateChangedFlags, (Composer) composer, this.action, z);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z2 = this.enabled;
                WalletComposeKt.ExpandedRowHeader(iUpdateChangedFlags2, (Composer) composer, this.action, z2);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z3 = this.enabled;
                WalletComposeKt.AddPaymentMethodRow(iUpdateChangedFlags3, (Composer) composer, this.action, z3);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z4 = this.enabled;
                AppTheme.ThemeContent(iUpdateChangedFlags4, (Composer) composer, this.action, z4);
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z5 = this.enabled;
                AppTheme.ThemeWrapper(iUpdateChangedFlags5, (Composer) composer, this.action, z5);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).getClass();
                // Cases 7 and 8 check the argument with getClass() instead of intValue(); both
                // throw on null and neither uses the value.
                int iUpdateChangedFlags6 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z6 = this.enabled;
                ComposeScreensKt.SecondaryButton(iUpdateChangedFlags6, (Composer) composer, (Function0) this.action, z6);
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags7 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z7 = this.enabled;
                FilterItemKt.FilterChip(iUpdateChangedFlags7, (Composer) composer, (Function0) this.action, z7);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Reached for 9 and any other unmatched int, including negatives.
                int iUpdateChangedFlags8 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean z8 = this.enabled;
                MiscKt.ToggleItem(iUpdateChangedFlags8, (Composer) composer, (Function0) this.action, z8);
                return Unit.INSTANCE;
        }
    }
}
