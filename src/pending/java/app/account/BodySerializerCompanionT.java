/*
 * serializer() returns the shared LogoutDtoSerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionT {
    public final KSerializer serializer() {
        return LogoutDtoSerializer.INSTANCE;
    }
}
