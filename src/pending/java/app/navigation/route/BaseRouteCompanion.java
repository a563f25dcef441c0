/*
 * Returns the lazily built BaseRoute serializer, creating it on first call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class BaseRouteCompanion {
    public final KSerializer serializer() {
        return (KSerializer) BaseRoute.serializerLazy.getValue();
    }
}
