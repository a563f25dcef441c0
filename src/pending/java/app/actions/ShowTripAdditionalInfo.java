/*
 * Stateless singleton FilterAction. Equality is by type, so INSTANCE equals any
 * ShowTripAdditionalInfo.
 */
package app.actions;

public final class ShowTripAdditionalInfo extends FilterAction {
    public static final ShowTripAdditionalInfo INSTANCE = new ShowTripAdditionalInfo();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowTripAdditionalInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps it consistent with equals, since all instances compare equal.
        return -881906381;
    }

    @Override
    public final String toString() {
        return "ShowTripAdditionalInfo";
    }
}
