/*
 * Companion accessor that returns the shared PreLoginSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class PreLoginCompanion {
    public final KSerializer serializer() {
        return PreLoginSerializer.INSTANCE;
    }
}
