/*
 * Route for editing an item identified by an int id, built here only through the decoding
 * constructor that takes a seen mask. Bit value 2 of that mask must be set for id, and bit 0 is
 * handled by BaseRoute for the enabled flag. Equality and hashing use only id.
 */
package app.navigation.route;

import lambdas.Util;
import serialization.SerializationHelpers;

import app.forms.SerializableAnnotation;

@SerializableAnnotation
public final class EditData extends BaseRoute {
    public static final EditDataCompanion Companion = new EditDataCompanion();
    public final int id;

    public EditData(int seen, int id, boolean enabled) {
        super(seen, enabled);
        // Example: seen = 3 passes; seen = 1 lacks id and reaches the missing-field helper.
        if (2 != (seen & 2)) {
            SerializationHelpers.throwMissingFieldException(seen, 2, EditDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditData)) {
            return false;
        }
        // The enabled flag plays no part in equality, only id.
        EditData that = (EditData) other;
        return this.id == that.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditData(id=");
        return Util.prependInt(this.id, ")", sb);
    }
}
