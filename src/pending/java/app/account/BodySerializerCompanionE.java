/*
 * serializer() returns the shared AuthStatusRequestBodySerializer.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionE {
    public final KSerializer serializer() {
        return AuthStatusRequestBodySerializer.INSTANCE;
    }
}
