/*
 * Function2 that replays one FieldRenderer.render call with values fixed at construction, so it
 * can be invoked again with a new composer.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resolver.ResolverConfig;

public final class FieldStateLambda implements Function2 {
    public final FieldRenderer renderer;
    public final FieldFocusState focusState;
    public final long containerColor;
    public final long contentColor;
    public final ResolverConfig resolver;
    public final boolean enabled;
    public final g0.l content;
    /**
     * Flag word forwarded to render. invoke sets its bit 0 and passes it through Y.d_2.P first, so
     * 6, for example, is sent as P(7).
     */
    public final int changed;

    public FieldStateLambda(final FieldRenderer renderer, final FieldFocusState focusState, final long containerColor, final long contentColor, final ResolverConfig resolver, final boolean enabled, final g0.l content, final int changed) {
        this.renderer = renderer;
        this.focusState = focusState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.resolver = resolver;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the first argument is read, as the composer, and the second is ignored. The stored
        // values are passed in render's parameter order.
        final Y.m_2 composer = (Y.m_2) p1;
        this.renderer.render(
                this.focusState,
                this.containerColor,
                this.contentColor,
                this.resolver,
                this.enabled,
                this.content,
                composer,
                Y.d_2.P(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
