/*
 * Supplies, on each invoke, a fresh array with one slot per flow in flows, its element type chosen
 * by kind: List, Object, FieldError, Pair or String, with any kind outside 0 to 18 giving List.
 * CombiningFlow hands these factories to the coroutines combine machinery, which fills each slot
 * with the latest value of the matching flow.
 */
package app.flow.collect;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import app.form.errors.FieldError;

public final class ArrayFactory implements Function0 {
    public final Flow[] flows;
    public final int kind;

    public ArrayFactory(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        // The runtime component type is fixed here, and on the JVM an array created as Object[]
        // cannot later be cast to List[] or FieldError[], so kind must match the element type the
        // array's consumer expects.
        switch (this.kind) {
            case 0: return new List[this.flows.length];
            case 1: return new List[this.flows.length];
            case 2: return new Object[this.flows.length];
            case 3: return new Object[this.flows.length];
            case 4: return new Object[this.flows.length];
            case 5: return new FieldError[this.flows.length];
            case 6: return new Pair[this.flows.length];
            case 7: return new FieldError[this.flows.length];
            case 8: return new List[this.flows.length];
            case 9: return new List[this.flows.length];
            case 10: return new List[this.flows.length];
            case 11: return new String[this.flows.length];
            case 12: return new FieldError[this.flows.length];
            case 13: return new List[this.flows.length];
            case 14: return new FieldError[this.flows.length];
            case 15: return new List[this.flows.length];
            case 16: return new List[this.flows.length];
            case 17: return new List[this.flows.length];
            case 18: return new List[this.flows.length];
            default: return new List[this.flows.length];
        }
    }
}
