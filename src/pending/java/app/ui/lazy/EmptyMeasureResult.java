/*
 * A MeasureResult with zero width, zero height, an empty alignment-line map, and a placement step
 * that does nothing. The integer mode is stored, but every method returns the same value for every
 * mode.
 */
package app.ui.lazy;

import app.ui.measure.MeasureResult;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMeasureResult implements MeasureResult {
    public final int mode;
    public final Map values;

    public EmptyMeasureResult(int mode) {
        this.mode = mode;
        // Both branches assign an empty map, so values is never null.
        switch (mode) {
            case 1:
                this.values = MapsKt.emptyMap();
                break;
            default:
                this.values = MapsKt.emptyMap();
                break;
        }
    }

    @Override
    public int width() {
        // Zero for every mode, and likewise for height.
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public int height() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Returns the empty map fixed at construction for every mode.
     */
    @Override
    public Map alignmentLines() {
        switch (this.mode) {
            case 0:
                return this.values;
            default:
                return this.values;
        }
    }

    @Override
    public void placeChildren() {
        // Nothing to place.
    }
}
