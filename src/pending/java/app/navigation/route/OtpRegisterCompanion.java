/*
 * Companion accessor that returns the shared OtpRegisterSerializer singleton on every call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class OtpRegisterCompanion {
    public final KSerializer serializer() {
        return OtpRegisterSerializer.INSTANCE;
    }
}
