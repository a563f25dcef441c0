/*
 * Transforms a source flow: collecting it wraps the downstream collector in a FlowMapper and
 * collects source into that wrapper, so each value source emits reaches the collector through the
 * FlowMapper variant selected by kind. Nothing is shared between collections; each collect call
 * subscribes to source anew with a fresh FlowMapper. The result is either the suspension marker or
 * Unit.
 */
package app.flow.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow source;
    /**
     * Chooses the FlowMapper variant: kinds 0 to 2 pass through unchanged, kinds 3 to 5 map to 6,
     * 7 and 8, kinds 6 to 11 map to the even variants 10 to 20, and any other value uses 21.
     */
    public final int kind;

    public MappingFlow(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The mapping is not linear, for example kind 7 builds FlowMapper(collector, 12), so a new
        // case has to name its FlowMapper variant explicitly rather than follow the next integer.
        switch (this.kind) {
            case 0: {
                FlowMapper mapper = new FlowMapper(collector, 0);
                Object o = this.source.collect(mapper, continuation);
                // When the source suspends, its COROUTINE_SUSPENDED marker is returned unchanged
                // so the continuation can be resumed later; any other return means the source
                // completed and Unit is reported.
                return o == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o : Unit.INSTANCE;
            }
            case 1: {
                FlowMapper mapper2 = new FlowMapper(collector, 1);
                Object o2 = this.source.collect(mapper2, continuation);
                return o2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o2 : Unit.INSTANCE;
            }
            case 2: {
                FlowMapper mapper3 = new FlowMapper(collector, 2);
                Object o3 = this.source.collect(mapper3, continuation);
                return o3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o3 : Unit.INSTANCE;
            }
            case 3: {
                FlowMapper mapper4 = new FlowMapper(collector, 6);
                Object o4 = this.source.collect(mapper4, continuation);
                return o4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o4 : Unit.INSTANCE;
            }
            case 4: {
                FlowMapper mapper5 = new FlowMapper(collector, 7);
                Object o5 = this.source.collect(mapper5, continuation);
                return o5 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o5 : Unit.INSTANCE;
            }
            case 5: {
                FlowMapper mapper6 = new FlowMapper(collector, 8);
                Object o6 = this.source.collect(mapper6, continuation);
                return o6 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o6 : Unit.INSTANCE;
            }
            case 6: {
                FlowMapper mapper7 = new FlowMapper(collector, 10);
                Object o7 = this.source.collect(mapper7, continuation);
                return o7 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o7 : Unit.INSTANCE;
            }
            case 7: {
                FlowMapper mapper8 = new FlowMapper(collector, 12);
                Object o8 = this.source.collect(mapper8, continuation);
                return o8 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o8 : Unit.INSTANCE;
            }
            case 8: {
                FlowMapper mapper9 = new FlowMapper(collector, 14);
                Object o9 = this.source.collect(mapper9, continuation);
                return o9 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o9 : Unit.INSTANCE;
            }
            case 9: {
                FlowMapper mapper10 = new FlowMapper(collector, 16);
                Object o10 = this.source.collect(mapper10, continuation);
                return o10 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o10 : Unit.INSTANCE;
            }
            case 10: {
                FlowMapper mapper11 = new FlowMapper(collector, 18);
                Object o11 = this.source.collect(mapper11, continuation);
                return o11 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o11 : Unit.INSTANCE;
            }
            case 11: {
                FlowMapper mapper12 = new FlowMapper(collector, 20);
                Object o12 = this.source.collect(mapper12, continuation);
                return o12 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o12 : Unit.INSTANCE;
            }
            // Negative kinds and kinds above 11 both land here.
            default: {
                FlowMapper mapper13 = new FlowMapper(collector, 21);
                Object o13 = this.source.collect(mapper13, continuation);
                return o13 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o13 : Unit.INSTANCE;
            }
        }
    }
}
