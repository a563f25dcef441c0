/*
 * Returns the serializer held in RegistrationRouteSerializer.INSTANCE for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class RegistrationRouteCompanion {
    public final KSerializer serializer() {
        return RegistrationRouteSerializer.INSTANCE;
    }
}
