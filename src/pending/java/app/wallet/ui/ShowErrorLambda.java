/*
 * Runs one of two composables that each take a single Integer: $id 0 calls
 * AddressFieldsLambda.ListItemContent, and every other id calls ContentSlotHelper.render. Both
 * branches force the low bit of the stored change mask before converting it, and both ignore the
 * value of invoke's second argument.
 */
package app.wallet.ui;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import slots.ContentSlotHelper;

public final class ShowErrorLambda implements Function2 {
    public final int $$changed;
    public final int $id;
    public final Integer $onItem;

    /**
     * Unlike the other lambdas here, the id is a plain constructor argument with no fixed variant,
     * so any value other than 0, such as 1 or 5, selects the ContentSlotHelper branch.
     */
    public ShowErrorLambda(final Integer $onItem, final int $$changed, final int $id) {
        this.$id = $id;
        this.$onItem = $onItem;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$id) {
            default: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                final int updateChangedFlags2 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                final Integer state4 = this.$onItem;
                final int n = updateChangedFlags2;
                ContentSlotHelper.render(state4, composer2, n);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                final int updateChangedFlags3 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                final Integer state = this.$onItem;
                AddressFieldsLambda.ListItemContent(state, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
