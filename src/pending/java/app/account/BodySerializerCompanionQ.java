/*
 * serializer() returns the shared LoginDtoSerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionQ {
    public final KSerializer serializer() {
        return LoginDtoSerializer.INSTANCE;
    }
}
