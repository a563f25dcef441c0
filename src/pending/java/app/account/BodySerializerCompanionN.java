/*
 * serializer() returns the shared DeleteAccountRequestDtoSerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionN {
    public final KSerializer serializer() {
        return DeleteAccountRequestDtoSerializer.INSTANCE;
    }
}
