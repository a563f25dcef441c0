/*
 * Adapts a two-argument function into a java.util.Comparator: compare passes both arguments to the
 * function and narrows its Number result to an int, and every kind value makes that same call.
 */
package app.flow.collect;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;
    public final int kind;

    public ComparatorAdapter(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: return ((Number) this.function.invoke(arg0, arg1)).intValue();
            case 1: return ((Number) this.function.invoke(arg0, arg1)).intValue();
            default: return ((Number) this.function.invoke(arg0, arg1)).intValue();
        }
    }
}
