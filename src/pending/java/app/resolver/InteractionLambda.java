/*
 * Defers one of two calls behind a Function2. Kind 0 passes a String to ResolverUtils.headerText,
 * and kind 1 passes a Function1 to IconPainterKt.toggleIcon, each with the stored enabled and
 * viewOnlyMode flags. The constructor chosen fixes kind, and the shared content field holds the
 * String or the Function1 to match. Both branches ignore the second invoke argument and use the
 * stored changed with bit 0 set.
 */
package app.resolver;

import app.icons.IconPainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InteractionLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    /**
     * Typed as Object because it holds a String for kind 0 and a Function1 for kind 1; invoke
     * casts it back per branch.
     */
    public final Object content;
    public final boolean enabled;
    public final boolean viewOnlyMode;
    public final int changed;

    /**
     * Here changed is the second parameter, while the kind 1 constructor takes it last.
     */
    public InteractionLambda(String content, int changed, boolean enabled, boolean viewOnlyMode) {
        kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.changed = changed;
    }

    public InteractionLambda(boolean enabled, boolean viewOnlyMode, Function1 content, int changed) {
        kind = 1;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Y.m_2 composer = (Y.m_2) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    changedFlags.intValue();
                    int updatedChanged = Y.d_2.P(changed | 1);
                    boolean enabled = this.enabled;
                    boolean viewOnlyMode = this.viewOnlyMode;
                    ResolverUtils.headerText((String) content, enabled, viewOnlyMode, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 reaches toggleIcon, although the two constructors only ever
            // set kind to 0 or 1.
            default:
                {
                    changedFlags.intValue();
                    int updatedChanged = Y.d_2.P(changed | 1);
                    IconPainterKt.toggleIcon(this.enabled, this.viewOnlyMode, (Function1) content, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
