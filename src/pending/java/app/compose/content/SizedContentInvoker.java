/*
 * Replays IconPainterKt.Icon with a stored Modifier2, a long value and two masks whenever it is
 * invoked with a Composer. It returns Unit.
 */
package app.compose.content;

import ui.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import icons.IconPainterKt;

public final class SizedContentInvoker implements Function2 {
    public final int changed;
    public final Modifier2 state;
    public final long stateData;

    public SizedContentInvoker(Modifier2 modifier2, long stateData, int changed, int defaults) {
        this.state = modifier2;
        this.stateData = stateData;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Declared after the constructor but, being final, still assigned there; it is passed to Icon
     * unchanged.
     */
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // ORing 1 sets the lowest bit, so 0 becomes 1.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        IconPainterKt.Icon(this.state, this.stateData, (Composer) obj, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
