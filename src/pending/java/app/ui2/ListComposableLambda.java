/*
 * Replays one of two list composables with the same four captured arguments: kind 0 calls
 * DialogRenderer.SelectionList and every other kind calls TabRowKt.TabRow. Both receive the given
 * Composer and one flag word, built by ORing bit 0 into changedBits and passing the result through
 * ComposerUtils.updateChangedFlags.
 */
package app.ui2;

import java.util.List;

import app.dialog.DialogRenderer;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposableLambda implements Function2 {
    /**
     * Only 0 is tested, so any other value, not just 1, selects TabRow.
     */
    public final int kind;
    public final Modifier2 modifier;
    public final List items;
    public final Object selected;
    public final Function1 onSelect;
    public final int changedBits;

    public ListComposableLambda(Modifier2 modifier, List items, Object selected, Function1 onSelect, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                DialogRenderer.SelectionList(this.modifier, this.items, this.selected, this.onSelect, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                TabRowKt.TabRow(this.modifier, this.items, this.selected, this.onSelect, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
