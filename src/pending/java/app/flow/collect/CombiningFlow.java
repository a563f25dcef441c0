/*
 * Combines several flows into one: collecting it runs the coroutines library's combineInternal
 * over flows, which gathers the latest value of each source into an array built by an ArrayFactory
 * and passes that array to a FormFlowLambda whose output goes to the downstream collector. kind
 * picks both the array element type and the lambda variant, so one class serves many combinations.
 * Each collect call starts a fresh combination of all sources, and the method either finishes with
 * Unit or hands back the suspension marker.
 */
package app.flow.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombiningFlow implements Flow {
    /**
     * Source flows in order; slot i of each combined array holds the latest value from flows[i],
     * and the ArrayFactory sizes the array to flows.length.
     */
    public final Flow[] flows;
    /**
     * Selects the ArrayFactory kind and FormFlowLambda index used in collect: kinds 0 and 1 use
     * factory kinds 0 and 1, kinds 2 to 15 use factory kind kind+3, and the lambda index equals
     * kind for 0 to 15.
     */
    public final int kind;

    public CombiningFlow(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every branch has the same shape, only the numbers differ; for example kind 3 builds Pair
        // arrays through factory kind 6, kind 2 builds FieldError arrays through factory kind 5,
        // and kind 8 builds String arrays through factory kind 11, each paired with the
        // FormFlowLambda carrying the branch's own index.
        switch (this.kind) {
            case 0: {
                Flow[] flowArr = this.flows;
                Object o = CombineKt.combineInternal(collector, flowArr, new ArrayFactory(flowArr, 0), new FormFlowLambda(3, 0, null), continuation);
                // combineInternal returns the COROUTINE_SUSPENDED marker when it must wait;
                // passing that marker back lets the caller's continuation be resumed later, while
                // any other result means collection finished, so Unit is returned as Flow.collect
                // expects.
                return o == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o : Unit.INSTANCE;
            }
            case 1: {
                Flow[] flowArr2 = this.flows;
                Object o2 = CombineKt.combineInternal(collector, flowArr2, new ArrayFactory(flowArr2, 1), new FormFlowLambda(3, 1, null), continuation);
                return o2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o2 : Unit.INSTANCE;
            }
            case 2: {
                Flow[] flowArr3 = this.flows;
                Object o3 = CombineKt.combineInternal(collector, flowArr3, new ArrayFactory(flowArr3, 5), new FormFlowLambda(3, 2, null), continuation);
                return o3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o3 : Unit.INSTANCE;
            }
            case 3: {
                Flow[] flowArr4 = this.flows;
                Object o4 = CombineKt.combineInternal(collector, flowArr4, new ArrayFactory(flowArr4, 6), new FormFlowLambda(3, 3, null), continuation);
                return o4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o4 : Unit.INSTANCE;
            }
            case 4: {
                Flow[] flowArr5 = this.flows;
                Object o5 = CombineKt.combineInternal(collector, flowArr5, new ArrayFactory(flowArr5, 7), new FormFlowLambda(3, 4, null), continuation);
                return o5 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o5 : Unit.INSTANCE;
            }
            case 5: {
                Flow[] flowArr6 = this.flows;
                Object o6 = CombineKt.combineInternal(collector, flowArr6, new ArrayFactory(flowArr6, 8), new FormFlowLambda(3, 5, null), continuation);
                return o6 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o6 : Unit.INSTANCE;
            }
            case 6: {
                Flow[] flowArr7 = this.flows;
                Object o7 = CombineKt.combineInternal(collector, flowArr7, new ArrayFactory(flowArr7, 9), new FormFlowLambda(3, 6, null), continuation);
                return o7 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o7 : Unit.INSTANCE;
            }
            case 7: {
                Flow[] flowArr8 = this.flows;
                Object o8 = CombineKt.combineInternal(collector, flowArr8, new ArrayFactory(flowArr8, 10), new FormFlowLambda(3, 7, null), continuation);
                return o8 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o8 : Unit.INSTANCE;
            }
            case 8: {
                Flow[] flowArr9 = this.flows;
                Object o9 = CombineKt.combineInternal(collector, flowArr9, new ArrayFactory(flowArr9, 11), new FormFlowLambda(3, 8, null), continuation);
                return o9 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o9 : Unit.INSTANCE;
            }
            case 9: {
                Flow[] flowArr10 = this.flows;
                Object o10 = CombineKt.combineInternal(collector, flowArr10, new ArrayFactory(flowArr10, 12), new FormFlowLambda(3, 9, null), continuation);
                return o10 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o10 : Unit.INSTANCE;
            }
            case 10: {
                Flow[] flowArr11 = this.flows;
                Object o11 = CombineKt.combineInternal(collector, flowArr11, new ArrayFactory(flowArr11, 13), new FormFlowLambda(3, 10, null), continuation);
                return o11 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o11 : Unit.INSTANCE;
            }
            case 11: {
                Flow[] flowArr12 = this.flows;
                Object o12 = CombineKt.combineInternal(collector, flowArr12, new ArrayFactory(flowArr12, 14), new FormFlowLambda(3, 11, null), continuation);
                return o12 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o12 : Unit.INSTANCE;
            }
            case 12: {
                Flow[] flowArr13 = this.flows;
                Object o13 = CombineKt.combineInternal(collector, flowArr13, new ArrayFactory(flowArr13, 15), new FormFlowLambda(3, 12, null), continuation);
                return o13 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o13 : Unit.INSTANCE;
            }
            case 13: {
                Flow[] flowArr14 = this.flows;
                Object o14 = CombineKt.combineInternal(collector, flowArr14, new ArrayFactory(flowArr14, 16), new FormFlowLambda(3, 13, null), continuation);
                return o14 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o14 : Unit.INSTANCE;
            }
            case 14: {
                Flow[] flowArr15 = this.flows;
                Object o15 = CombineKt.combineInternal(collector, flowArr15, new ArrayFactory(flowArr15, 17), new FormFlowLambda(3, 14, null), continuation);
                return o15 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o15 : Unit.INSTANCE;
            }
            case 15: {
                Flow[] flowArr16 = this.flows;
                Object o16 = CombineKt.combineInternal(collector, flowArr16, new ArrayFactory(flowArr16, 18), new FormFlowLambda(3, 15, null), continuation);
                return o16 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o16 : Unit.INSTANCE;
            }
            // Any kind outside 0 to 15, negative values included, uses factory kind 19, which
            // ArrayFactory's default turns into a List array, and FormFlowLambda index 16.
            default: {
                Flow[] flowArr17 = this.flows;
                Object o17 = CombineKt.combineInternal(collector, flowArr17, new ArrayFactory(flowArr17, 19), new FormFlowLambda(3, 16, null), continuation);
                return o17 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o17 : Unit.INSTANCE;
            }
        }
    }
}
