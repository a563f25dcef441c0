/*
 * Function0 that builds a new MapBounds from the owner's state start and end values on each
 * invoke. The values are read at call time, not captured at construction. Every tag yields the
 * same result.
 */
package app.actions;

import app.ui.lazy.BoundsOwner;

import app.excursion.ui.MapBounds;

import kotlin.jvm.functions.Function0;

public final class BoundsFactory implements Function0 {
    public final int tag;
    public final BoundsOwner owner;

    public BoundsFactory(BoundsOwner owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                // Each call constructs a new MapBounds, so callers never share the instance
                // returned.
                return new MapBounds(this.owner.state.start.getValue(), this.owner.state.end.getValue());
            default:
                return new MapBounds(this.owner.state.start.getValue(), this.owner.state.end.getValue());
        }
    }
}
