/*
 * serializer() returns the shared PrepareDeleteAccountResponseDtoSerializer.INSTANCE on every
 * call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionW {
    public final KSerializer serializer() {
        return PrepareDeleteAccountResponseDtoSerializer.INSTANCE;
    }
}
