/*
 * serializer() returns the shared TokenInfoDtoSerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionS {
    public final KSerializer serializer() {
        return TokenInfoDtoSerializer.INSTANCE;
    }
}
