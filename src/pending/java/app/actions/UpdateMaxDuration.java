/*
 * Immutable FilterAction carrying one float duration, with value equality on that float.
 */
package app.actions;

public final class UpdateMaxDuration extends FilterAction {
    public final float duration;

    public UpdateMaxDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateMaxDuration)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f, matching
        // Float.hashCode.
        return Float.compare(this.duration, ((UpdateMaxDuration) other).duration) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.duration);
    }

    @Override
    public final String toString() {
        // For example, new UpdateMaxDuration(2.5f) prints "UpdateMaxDuration(duration=2.5)".
        return "UpdateMaxDuration(duration=" + this.duration + ")";
    }
}
