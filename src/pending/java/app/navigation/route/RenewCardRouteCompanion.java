/*
 * Returns the serializer held in RenewCardRouteSerializer.INSTANCE for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class RenewCardRouteCompanion {
    public final KSerializer serializer() {
        return RenewCardRouteSerializer.INSTANCE;
    }
}
