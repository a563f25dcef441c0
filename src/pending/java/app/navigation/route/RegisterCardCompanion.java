/*
 * Companion accessor that returns the shared RegisterCardSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class RegisterCardCompanion {
    public final KSerializer serializer() {
        return RegisterCardSerializer.INSTANCE;
    }
}
