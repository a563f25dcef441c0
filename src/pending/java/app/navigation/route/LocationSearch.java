/*
 * Carries one int, type, which is its only input to equals, hashCode and toString; the only
 * constructor here decodes it, and Companion hands out the serializer.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import lambdas.Util;

import serialization.SerializationHelpers;

@SerializableAnnotation
public final class LocationSearch extends BaseRoute {
    public static final LocationSearchCompanion Companion = new LocationSearchCompanion();
    public final int type;

    // deserialization constructor; type is required
    public LocationSearch(int seenFields, int type, boolean topLevel) {
        // Bit value 2 of seenFields marks type as read; e.g. seenFields 1 gives 1 & 2 = 0, so
        // construction stops with the helper's exception or, failing that, throw null.
        if (2 != (seenFields & 2)) {
            SerializationHelpers.throwMissingFieldException(seenFields, 2, LocationSearchRouteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seenFields, topLevel);
        this.type = type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocationSearch)) {
            return false;
        }
        object = (LocationSearch)object;
        return this.type == ((LocationSearch)object).type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return Util.appendAndBuild(this.type, ")", new StringBuilder("LocationSearch(type="));
    }
}
