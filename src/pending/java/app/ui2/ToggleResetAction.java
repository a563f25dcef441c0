/*
 * A zero-argument action that sets the Y.d0_2 visibility state to false and passes the p0.j_2
 * state to p0.j_2.a. Mode 0 calls p0.j_2.a first and then clears visibility. Modes 1 to 4 and any
 * other value clear visibility first and then call p0.j_2.a.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleResetAction implements Function0 {
    public final Y.d0_2 visibleState;
    public final p0.j_2 state;
    public final int mode;

    public ToggleResetAction(p0.j_2 state, Y.d0_2 visibleState, int mode) {
        this.mode = mode;
        this.state = state;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Mode 0 is the only branch with the opposite order. If p0.j_2.a throws, visibility
            // stays unchanged in mode 0, whereas in the other modes it has already been set to
            // false.
            case 0:
                p0.j_2.a(state);
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                visibleState.setValue(Boolean.FALSE);
                p0.j_2.a(state);
                return Unit.INSTANCE;
            case 2:
                visibleState.setValue(Boolean.FALSE);
                p0.j_2.a(state);
                return Unit.INSTANCE;
            case 3:
                visibleState.setValue(Boolean.FALSE);
                p0.j_2.a(state);
                return Unit.INSTANCE;
            case 4:
                visibleState.setValue(Boolean.FALSE);
                p0.j_2.a(state);
                return Unit.INSTANCE;
            default:
                visibleState.setValue(Boolean.FALSE);
                p0.j_2.a(state);
                return Unit.INSTANCE;
        }
    }
}
