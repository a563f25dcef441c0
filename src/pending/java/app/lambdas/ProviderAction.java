package app.lambdas;

import app.wallet.ui.ActionLambda;

import internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-arg lambda that wraps the captured action and hands the wrapper to the
 * captured callback: kind 0 as a {@link BookSelectedEvent}, otherwise as a
 * composable lambda.
 */
public final class ProviderAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    /**
     * Never invoked here; only handed on inside a wrapper.
     */
    public final Function0 action;

    public ProviderAction(int kind, Function1 callback, Function0 action) {
        this.kind = kind;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback receives the action wrapped as an event object rather than the
                // action itself.
                this.callback.invoke(new BookSelectedEvent(this.action));
                return Unit.INSTANCE;
            default:
                Function0 fn = this.action;
                // Every call builds a new ActionLambda and ComposableLambda around the same
                // action, so the callback gets a distinct wrapper each time.
                this.callback.invoke(new ComposableLambda(true, 1224960952, new ActionLambda(0, fn)));
                return Unit.INSTANCE;
        }
    }

}
