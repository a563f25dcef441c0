/*
 * serializer() returns the shared ChangePasswordBodySerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionH {
    public final KSerializer serializer() {
        return ChangePasswordBodySerializer.INSTANCE;
    }
}
