/*
 * Callback that holds a text and two Function0 actions and, when invoked, hands them with the
 * composer to one of two renderers chosen by constructor. The first constructor, with the actions
 * before the text, sets kind 0 and leads to ComposeHelpers.ActionRow. The second, with the text
 * first, sets kind 1 and leads to p4.DialogRenderer.render.
 */
package app.cardwidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int flags;

    public TextLambda(final Function0 onPrimary, final Function0 onSecondary, final String text, final int flags) {
        this.kind = 0;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.text = text;
        this.flags = flags;
    }

    public TextLambda(final String text, final Function0 onPrimary, final Function0 onSecondary, final int flags) {
        this.kind = 1;
        this.text = text;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObj, final Object changedObj) {
        int kind = this.kind;
        Y.m_2 composer = (Y.m_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                // Both paths force bit 0 of flags on before Y.d_2.P and ignore the unboxed changed
                // value.
                int flags = Y.d_2.P(this.flags | 1);
                ComposeHelpers.ActionRow(flags, composer, text, onPrimary, onSecondary);
                return Unit.INSTANCE;
            default:
                p4.DialogRenderer.render(Y.d_2.P(this.flags | 1), composer, text, this.onPrimary, this.onSecondary);
                return Unit.INSTANCE;
        }
    }
}
