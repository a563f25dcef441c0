/*
 * Captures the arguments of StringResources.clickableLabel so the label can be drawn later by
 * invoking this object with a Composer. The call returns Unit, and the second invoke argument is
 * never read.
 */
package app.compose.content;

import ui.Modifier2;

import strings.StringResources;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker3 implements Function2 {
    public final int changed;
    public final int defaults;
    public final Modifier2 resolvedWidth;
    public final Function0 state;
    public final String stateData;
    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;

    /**
     * The parameter order differs from the field order; each value is kept under its own name and
     * is reordered only in invoke.
     */
    public ContentInvoker3(String stateData, boolean enabled, Function0 state, Modifier2 resolvedWidth, boolean selected, boolean visible, int changed, int defaults) {
        this.stateData = stateData;
        this.enabled = enabled;
        this.state = state;
        this.resolvedWidth = resolvedWidth;
        this.selected = selected;
        this.visible = visible;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // changed gets its lowest bit set before updateChangedFlags, for example 2 becomes 3.
        // defaults is passed through exactly as stored.
        StringResources.clickableLabel(this.stateData, this.enabled, this.state, this.resolvedWidth, this.selected, this.visible, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
