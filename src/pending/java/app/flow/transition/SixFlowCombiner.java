/*
 * A Function0 that snapshots six values and feeds them to a six-argument function, returning its
 * result. The first value comes from a FieldFlow's value getter, and the other five come from
 * StateFlow current values. Each invocation reads all six afresh, so the result reflects the state
 * at call time.
 */
package app.flow.transition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.flow.StateFlow;

public final class SixFlowCombiner implements Function0 {
    public final Function6 combiner;
    public final FieldFlow head;
    public final StateFlow flowA;
    public final StateFlow flowB;
    public final StateFlow flowC;
    public final StateFlow flowD;
    public final StateFlow flowE;

    public SixFlowCombiner(FieldFlow head, Function6 combiner, StateFlow flowA, StateFlow flowB,
                           StateFlow flowC, StateFlow flowD, StateFlow flowE) {
        this.combiner = combiner;
        this.head = head;
        this.flowA = flowA;
        this.flowB = flowB;
        this.flowC = flowC;
        this.flowD = flowD;
        this.flowE = flowE;
    }

    @Override
    public Object invoke() {
        // The head value is produced by invoking FieldFlow.valueGetter rather than reading a
        // StateFlow. Whatever that getter computes runs on every invocation.
        Object head = this.head.valueGetter.invoke();
        Object stateA = this.flowA.getValue();
        Object stateB = this.flowB.getValue();
        Object stateC = this.flowC.getValue();
        Object stateD = this.flowD.getValue();
        Object stateE = this.flowE.getValue();
        // Argument order matches the reads: head first, then flows A through E.
        return this.combiner.invoke(head, stateA, stateB, stateC, stateD, stateE);
    }
}
