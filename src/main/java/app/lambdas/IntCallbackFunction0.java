/*
 * Adapts a one-argument callback to a no-argument call by feeding it a fixed int.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// No-arg lambda that passes the captured int to the captured callback.
public final class IntCallbackFunction0 implements Function0 {

    public final Function1 callback;
    public final int value;
    public final int kind;

    public IntCallbackFunction0(Function1 callback, int value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch make the same call, so any kind, negative included, boxes
        // value as an Integer, passes it to callback and returns Unit.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }

}
