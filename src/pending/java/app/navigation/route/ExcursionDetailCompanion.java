/*
 * Companion accessor that returns the shared ExcursionDetailSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class ExcursionDetailCompanion {
    public final KSerializer serializer() {
        return ExcursionDetailSerializer.INSTANCE;
    }
}
