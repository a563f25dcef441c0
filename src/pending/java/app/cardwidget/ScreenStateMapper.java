/*
 * Function1 that ignores its argument and builds a fresh ScreenState2 on each call. The
 * ScreenState2 is built from the captured text resource and enabled flag, a new StateFlowLambda
 * over expanded, the owner and the adapter, and the owner's visible field as read at call time.
 */
package app.cardwidget;

import Fd.ReferenceAdapter;

import Ga.StateFlowLambda;

import Re.ScreenState2;

import kotlin.jvm.functions.Function1;

public final class ScreenStateMapper implements Function1 {

    public final Vc.TextResource config;
    public final boolean enabled;
    public final ViewModel2 owner;
    public final boolean expanded;
    public final ReferenceAdapter handler;
    public ScreenStateMapper(final Vc.TextResource config, final boolean enabled, final ViewModel2 owner, final boolean expanded, final ReferenceAdapter handler) {
        this.config = config;
        this.enabled = enabled;
        this.owner = owner;
        this.expanded = expanded;
        this.handler = handler;
    }
    @Override
    public final Object invoke(Object screen) {
        ReferenceAdapter adapter = handler;
        StateFlowLambda onChange = new StateFlowLambda(expanded, owner, adapter, 1);
        boolean visible = owner.visible;
        return new ScreenState2(config, onChange, enabled, visible);
    }
}
