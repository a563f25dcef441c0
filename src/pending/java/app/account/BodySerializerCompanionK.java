/*
 * serializer() returns the shared ChangePasswordResponseDtoSerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionK {
    public final KSerializer serializer() {
        return ChangePasswordResponseDtoSerializer.INSTANCE;
    }
}
