/*
 * Wraps a boolean and a one-argument callback as a no-argument function that passes the negated
 * boolean to the callback and returns Unit. The stored int is switched on, but both branches do
 * the same thing, so its value never changes the outcome.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedToggleAction implements Function0 {
    public final Function1 callback;
    public final boolean flag;
    public final int oldSelectedGround;

    public NegatedToggleAction(int i, Function1 function1, boolean z) {
        this.oldSelectedGround = i;
        this.callback = function1;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.oldSelectedGround) {
            case 0:
                // With flag true the callback receives false; the result is boxed because
                // Function1 takes an Object.
                Boolean negated = !this.flag;
                this.callback.invoke(negated);
                return Unit.INSTANCE;
            default:
                Boolean negated2 = !this.flag;
                this.callback.invoke(negated2);
                return Unit.INSTANCE;
        }
    }
}
