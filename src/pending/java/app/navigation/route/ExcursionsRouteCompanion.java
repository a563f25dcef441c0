/*
 * Returns the serializer held in ExcursionsRouteSerializer.INSTANCE for this route type.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class ExcursionsRouteCompanion {
    public final KSerializer serializer() {
        return ExcursionsRouteSerializer.INSTANCE;
    }
}
