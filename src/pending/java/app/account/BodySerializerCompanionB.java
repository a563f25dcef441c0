/*
 * serializer() returns the shared AuthStatusDtoSerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionB {
    public final KSerializer serializer() {
        return AuthStatusDtoSerializer.INSTANCE;
    }
}
