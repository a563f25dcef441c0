/*
 * Adapts a detail view model to a no-argument Kotlin callback. On each invocation, kind 0 sends
 * TransitionTargets.secondary to handleEvent, any other kind sends tertiary, and the call returns
 * Unit.
 */
package app.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionCallback implements Function0 {
    public final int kind;
    public final DetailViewModel handler;

    public SelectionCallback(DetailViewModel detailViewModel, int kind) {
        this.kind = kind;
        this.handler = detailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.handleEvent(TransitionTargets.secondary);
                break;
            default:
                this.handler.handleEvent(TransitionTargets.tertiary);
                break;
        }
        return Unit.INSTANCE;
    }
}
