/*
 * Returns the serializer held in MyCardRouteSerializer.INSTANCE for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class MyCardRouteCompanion {
    public final KSerializer serializer() {
        return MyCardRouteSerializer.INSTANCE;
    }
}
