/*
 * Returns the serializer held in LoginRouteSerializer.INSTANCE for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class LoginRouteCompanion {
    public final KSerializer serializer() {
        return LoginRouteSerializer.INSTANCE;
    }
}
