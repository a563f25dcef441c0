/*
 * A cold Flow that collects an upstream StateFlow through a MappedCollector. The collector is
 * built with the stored transform and a mode of 0 or 1, so emitted values are handled by that
 * collector before reaching the downstream collector. The mode is fixed at construction, and a
 * fresh MappedCollector is created for every collect call.
 */
package app.flow.transition;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MappedStateFlow implements Flow {
    public final int mode;
    public final StateFlow state;
    public final Function1 transform;

    public MappedStateFlow(int mode, Function1 transform, StateFlow state) {
        this.mode = mode;
        this.state = state;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Mode 0 passes 0 to the MappedCollector. Every other mode passes 1.
        switch (this.mode) {
            case 0:
                MappedCollector mapped = new MappedCollector(collector, this.transform, 0);
                Object suspended = this.state.collect(mapped, continuation);
                // The suspension marker is returned unchanged so the caller's continuation resumes
                // later. Any other result is normalised to Unit. A StateFlow's collect does not
                // complete normally, so this path ends by suspension, cancellation or exception.
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
            default:
                mapped = new MappedCollector(collector, this.transform, 1);
                suspended = this.state.collect(mapped, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
        }
    }
}
