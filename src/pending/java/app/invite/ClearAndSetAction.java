/*
 * Deferred action that runs three steps in order. It calls a(0) on the cache, then hands a new
 * S0.g_2 holding the decimal text of amount to the store, then runs onDone. The cache must be a
 * z0.b_2 and the store a K0.h_2, or a cast throws ClassCastException.
 */
package app.invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndSetAction implements Function0 {
    public final z0.a_2 cache;
    public final K0.o0_2 store;
    public final long amount;
    public final Function0 onDone;

    public ClearAndSetAction(z0.a_2 cache, K0.o0_2 store, long amount, Function0 onDone) {
        this.cache = cache;
        this.store = store;
        this.amount = amount;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ((z0.b_2) this.cache).a(0);
        // Example: amount 1500 produces the string "1500"; a negative amount keeps its minus sign.
        S0.g_2 text = new S0.g_2(6, String.valueOf(amount), null);
        ((K0.h_2) this.store).a(text);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
