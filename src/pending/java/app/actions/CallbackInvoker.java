/*
 * Function0 that defers a Function1 call. On invoke it passes the stored MapState to the stored
 * function and returns Unit.INSTANCE. The function's own return value is discarded. Every tag
 * value behaves the same way.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import permissions.MapState;

public final class CallbackInvoker implements Function0 {
    public final int tag;
    public final Function1 successEvent;
    public final MapState success;

    public CallbackInvoker(Function1 successEvent, MapState success, int tag) {
        this.tag = tag;
        this.successEvent = successEvent;
        this.success = success;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                // The MapState captured at construction is passed, not a value read at invoke
                // time.
                this.successEvent.invoke(this.success);
                return Unit.INSTANCE;
            case 1:
                this.successEvent.invoke(this.success);
                return Unit.INSTANCE;
            default:
                this.successEvent.invoke(this.success);
                return Unit.INSTANCE;
        }
    }
}
