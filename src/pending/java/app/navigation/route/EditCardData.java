/*
 * Route for editing one card, identified by an int cardId that decoding marks with bit value 2 of
 * the seen mask. Routes built directly always have enabled false, and decoded ones take the flag
 * from BaseRoute's mask check. Equality and hashing depend only on cardId, so two routes for the
 * same card match even if their flags differ.
 */
package app.navigation.route;

import lambdas.Util;
import serialization.SerializationHelpers;

import app.forms.SerializableAnnotation;

@SerializableAnnotation
public final class EditCardData extends BaseRoute {
    public static final EditCardDataCompanion Companion = new EditCardDataCompanion();
    public final int cardId;

    /**
     * Direct construction always passes false for enabled.
     */
    public EditCardData(int cardId) {
        super(false);
        this.cardId = cardId;
    }

    public EditCardData(int seen, int cardId, boolean enabled) {
        super(seen, enabled);
        // Example: seen = 1 has enabled but lacks cardId, so the missing-field helper is called;
        // seen = 2 or 3 passes.
        if (2 != (seen & 2)) {
            SerializationHelpers.throwMissingFieldException(seen, 2, EditCardDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cardId = cardId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditCardData)) {
            return false;
        }
        // Only cardId is compared; the inherited enabled flag is ignored.
        EditCardData that = (EditCardData) other;
        return this.cardId == that.cardId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.cardId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditCardData(cardId=");
        return Util.prependInt(this.cardId, ")", sb);
    }
}
