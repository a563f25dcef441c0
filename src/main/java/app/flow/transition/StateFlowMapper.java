/*
 * A Function0 that reads a StateFlow's current value each time it is invoked and returns a
 * transformed result. The mode, fixed at construction, picks one of two strategies. One applies
 * the transform directly. The other treats the transform's result as a second StateFlow and reads
 * that flow's current value. No value is cached between calls.
 */
package app.flow.transition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowMapper implements Function0 {
    public final int mode;
    public final Function1 transform;
    public final StateFlow source;

    public StateFlowMapper(int mode, Function1 transform, StateFlow source) {
        this.mode = mode;
        this.transform = transform;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Mode 0 and any mode other than 1 behave the same. Only mode 1 unwraps a nested flow.
        switch (this.mode) {
            case 0:
                Object versionState = this.source.getValue();
                return this.transform.invoke(versionState);
            case 1:
                Object flowState = this.source.getValue();
                // In mode 1 the transform must return a StateFlow, or this cast throws
                // ClassCastException. The nested flow's value at call time is returned, not the
                // flow itself.
                StateFlow mapped = (StateFlow) this.transform.invoke(flowState);
                return mapped.getValue();
            default:
                Object state = this.source.getValue();
                return this.transform.invoke(state);
        }
    }
}
