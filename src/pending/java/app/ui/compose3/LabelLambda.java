/*
 * Function2 that re-invokes TextFieldLayout.layout with its stored modifier, content, four slot
 * lambdas, line mode, progress and padding, taking the composer from its first argument.
 */
package app.ui.compose3;

import E.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final k0.r_2 modifier;
    public final Function2 content;
    public final g0.l prefix;
    public final g0.l suffix;
    public final g0.l leadingIcon;
    public final g0.l trailingIcon;
    public final boolean singleLine;
    public final float progress;
    public final D0_2 padding;
    public final int changed;

    /**
     * The trunk argument is stored as trailingIcon. The four g0.l slots keep their positional
     * order, and TextFieldLayoutLambda fills those same positions with its label, placeholder,
     * leading and trailing lambdas.
     */
    public LabelLambda(final k0.r_2 modifier, final Function2 content, final g0.l prefix, final g0.l suffix, final g0.l leadingIcon, final g0.l trunk, final boolean singleLine, final float progress, final D0_2 padding, final int changed) {
        this.modifier = modifier;
        this.content = content;
        this.prefix = prefix;
        this.suffix = suffix;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trunk;
        this.singleLine = singleLine;
        this.progress = progress;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o1, final Object o2) {
        final Y.m_2 composer = (Y.m_2) o1;
        // changed gets bit 0 set and then passes through Y.d_2.P, so 0 is sent as P(1).
        TextFieldLayout.layout(this.modifier, this.content, this.prefix, this.suffix, this.leadingIcon, this.trailingIcon, this.singleLine, this.progress, this.padding, composer, Y.d_2.P(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
