/*
 * Returns the serializer held in LocationSearchRouteSerializer.INSTANCE for LocationSearch.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class LocationSearchCompanion {
    public final KSerializer serializer() {
        return LocationSearchRouteSerializer.INSTANCE;
    }
}
